package com.priberen;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Static wrapper around TalkingData analytics. Events sent through LogEvent are dropped until Init
 * has run.
 */
public class TalkingDataHandler {
	
	public final static String AppID="YOUR_TALKINGDATA_APP_ID";
	public final static String CurrencyType="CNY";

	/**
	 * Only LogEvent reads this flag. Mission, item and charge calls go to the SDK whether or not
	 * Init has run.
	 */
	static boolean inited=false;
	
	public static void Init(){		
		// The account is the device id of UnityPlayer.currentActivity, so that activity must exist
		// before Init is called.
		TDGAAccount.setAccount(TalkingDataGA.getDeviceId(UnityPlayer.currentActivity));
		inited=true;
	}
	
	/**
	 * 通过教程记录上报事件
	 * @param eventID 事件名称
	 * @param time 时间（未使用）
	 * @param Tutorial 教程ID
	 */	
	public static void LogGeneralEvent(String eventID, String time, String Tutorial){
		Map<String,String> arg_kv = new HashMap<String,String>();
		arg_kv.put("tutorial",Tutorial);
		LogEvent(eventID,arg_kv);
	}

	/**
	 * PVE关开始记录
	 * @param levelId	关卡ID
	 */
	public static void LogPVEStart(String levelId) {
		TDGAMission.onBegin(levelId);
	}
	
	/**
	 * PVE关卡结束记录
	 * @param levelId	关卡ID
	 * @param isFailed  是否失败
	 */
	public static void LogPVEEnd(String levelId,boolean isFailed){
		if (isFailed){
			// The failure reason is always the fixed text "player die".
			TDGAMission.onFailed(levelId, "player die");
		}else{
			TDGAMission.onCompleted(levelId);
		}
	}
	
	/**
	 * 记录PVE关卡结束事件
	 * @param levelId	关卡ID
	 * @param result	通关结果
	 * @param resurrectCount	复活次数
	 * @param time	时间（未使用）
	 * @param Tutorial	教程ID
	 */
	public static void LogPVE(String levelId, String result, String resurrectCount, String time, String Tutorial)
	{
		Map<String,String> arg_kv = new HashMap<String,String>();
		arg_kv.put("tutorial",Tutorial);
		
		arg_kv.put("levelId", levelId);
		arg_kv.put("result", result);
		arg_kv.put("resurrect", resurrectCount);
		
		LogEvent("PVE_BALANCE",arg_kv);
	}
	/**
	 * 记录PVP结束事件
	 * @param oppoRank	对手等级
	 * @param result	战斗结果
	 * @param resurrectCount	复活次数
	 * @param time	时间（未使用）
	 * @param Tutorial	教程ID
	 */
	public static void LogPVP(String oppoRank, String result, String resurrectCount, String time, String Tutorial)
	{
		Map<String,String> arg_kv = new HashMap<String,String>();
		arg_kv.put("tutorial",Tutorial);
		
		arg_kv.put("opponentRank", oppoRank);
		arg_kv.put("result", result);
		arg_kv.put("resurrect", resurrectCount);
		
		LogEvent("PVP_BALANCE",arg_kv);
	}
	/**
	 * 记录无尽结束事件
	 * @param region	区域ID
	 * @param newRecord	是否新纪录
	 * @param finalScore	最终得分
	 * @param resurrectCount	复活次数
	 * @param time	时间（未使用）
	 * @param Tutorial	教程ID
	 */
	public static void LogEndless(String region, boolean newRecord, int finalScore, String resurrectCount, String time, String Tutorial)
	{
		Map<String,String> arg_kv = new HashMap<String,String>();
		arg_kv.put("tutorial",Tutorial);
		
		arg_kv.put("region", region);
		// Event parameters are a string map, so the flag is sent as "true" or "false".
		arg_kv.put("newScore", String.valueOf(newRecord));
		arg_kv.put("finalScore", String.valueOf(finalScore));
		arg_kv.put("resurrect", resurrectCount);
		
		LogEvent("ENDLESS_BALANCE",arg_kv);
	}
	/**
	 * 记录抽卡事件
	 * @param type	抽卡方式
	 * @param time	时间（未使用）
	 * @param tutorial	教程
	 * @param cards		卡片组（ID下划线分隔）
	 */
	public static void LogCardDeal(String type, String time, String tutorial, String cards)
	{
		Map<String,String> arg_kv = new HashMap<String,String>();
		arg_kv.put("tutorial",tutorial);
		arg_kv.put("purchaseType", type);
		// For example, "12_7_7" gives card0=12, card1=7 and card2=7; repeated ids stay as separate
		// keys. Java's split drops trailing empty parts, so "12_7_" gives only card0 and card1. An
		// empty string still gives card0="".
		String[] cardresult = cards.split("_");
		if (cardresult != null)
		{
			for (int i=0;i<cardresult.length;i++)
				arg_kv.put("card"+i, cardresult[i]);
		}
		
		LogEvent("CARD_DEAL",arg_kv);
	}
	/**
	 * 记录卡片升级事件
	 * @param time	时间（未使用）
	 * @param upgradeInfo	卡片ID与等级（下划线分隔）
	 */
	public static void LogCardUpgrade(String time, String upgradeInfo)
	{
		String[] result = upgradeInfo.split("_");
		// "5_3" gives id=5 and lv=3. Any other shape, such as "5" or "5_3_1", logs nothing.
		if (result==null || result.length != 2) return;

		Map<String,String> arg_kv = new HashMap<String,String>();
		arg_kv.put("id", result[0]);
		arg_kv.put("lv", result[1]);
		
		LogEvent("CARD_UPGRADE",arg_kv);
	}
	/**
	 * 记录货币变动事件
	 * @param gem
	 * @param gold
	 * @param power
	 * @param honor
	 */
	public static void LogCurrency(int gem, int gold, int power, int honor)
	{
		Map<String,String> arg_kv = new HashMap<String,String>();
		arg_kv.put("gem", String.valueOf(gem));
		arg_kv.put("coin", String.valueOf(gold));
		arg_kv.put("heart", String.valueOf(power));
		arg_kv.put("point", String.valueOf(honor));

		LogEvent("CURRENCY_MODIFIED",arg_kv);
	}
	/**
	 * 记录非内购购买事件
	 * @param noniapType	购买内容
	 * @param noniapAmount	内容数量
	 * @param currencyType	货币
	 * @param currencyUsed	货币花费
	 * @param time		时间（未使用）
	 */
	public static void LogNonIapPurchase(String noniapType, int noniapAmount, String currencyType, int currencyUsed, String time)
	{
		// Only gem spending goes to TDGAItem.onPurchase; any other currency becomes a custom
		// event. A null currencyType takes the custom-event branch.
		if ("GEMS".equals(currencyType))
		{
			TDGAItem.onPurchase(noniapType, noniapAmount, currencyUsed);
		}
		else
		{		
			Map<String,String> arg_kv = new HashMap<String,String>();
			arg_kv.put("noniapType", noniapType);
			arg_kv.put("noniapAmount", String.valueOf(noniapAmount));
			arg_kv.put("currencyType", currencyType);
			arg_kv.put("currencyUsed", String.valueOf(currencyUsed));
				
			LogEvent("NONIAP_PURCHASED",arg_kv);
		}
	}
	
	/*
	 * 上报事件数据到TalkingData
	 */
	private static void LogEvent(String event, Map<String,String> args){
		// Events sent before Init are discarded, not queued.
		if (!inited) return;
		TalkingDataGA.onEvent(event,args);
	}
	
	/**
	 * SDK充值接口
	 */
	public static void ChargeRequest(String orderNumber,int idx,double price)
	{
		// idx is looked up in the order generator for the item name and amount. The price is
		// reported in CurrencyType.
		String itemName = VKUnityBridge.orderGenerator.GetNameByType(idx);
		double itemCount = VKUnityBridge.orderGenerator.GetAmountByType(idx);
		
		TDGAVirtualCurrency.onChargeRequest(orderNumber, itemName, price, CurrencyType, itemCount, "\u6e20\u9053\u652f\u4ed8SDK");
	}
	
	/**
	 * SDK充值返回接口
	 */
	public static void ChargeSuccess(String orderNumber)
	{
		// The charge is identified by the same order number passed to ChargeRequest.
		TDGAVirtualCurrency.onChargeSuccess(orderNumber);
	}
}
