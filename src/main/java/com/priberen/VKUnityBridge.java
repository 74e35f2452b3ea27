/*
 * Connects Unity to platform services. init records the Unity object and method for callbacks,
 * then reports success (100) with SDK exit turned off and the order generator's IAP info as
 * extraInfo. Later results use the same JSON channel: 300 carries a login token and 200 a purchase
 * result. Pay reports every purchase as unsuccessful and passes the order number back as the
 * receipt. Exit and the login-failure dialog run their UI work on the activity's UI thread.
 */
package com.priberen;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VKUnityBridge {
	
	//用于与unity3d交互的参数key
	static final String error_code = "errorCode";	
	static final String use_sdk_exit = "useSdkExit";
	static final String extra_info = "extraInfo";
	static final String purchase_type = "purchaseType";
	static final String purchase_result = "purchaseResult";
	static final String purchase_receipt = "purchaseReceipt";
	
	/**
	 * These are the Unity callback target. init sets them and every callback reads them, so a
	 * callback sent before init has no target.
	 */
	static String msGameObject;
	static String msFunction;
	
	//订单号生成器
	public static final VkOrderGenerator orderGenerator = new VkOrderGenerator();
	
	/**
	 * init SDK
	 * @param UnityGameobject gameObject in which to send the message 
	 * @param function method to send message to
	 */
	public static void init(String UnityGameobject, String function) {
		msGameObject = UnityGameobject;
		msFunction = function;
		JSONObject errInfo = new JSONObject();
		try {
			errInfo.put(error_code, 100);
			errInfo.put(use_sdk_exit,false);
			// The generator's IAP info is nested in the init reply, so Unity gets product data in
			// the same message as the success code.
			errInfo.put(extra_info, orderGenerator.GetIapInfoJson());
			callbackToUnity(errInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void login()
	{
	}
	private static void ShowLoginFailDialog()
	{
		// The dialog is built on the UI thread because Android views must be created there. It
		// cannot be dismissed, so the player must either retry login or quit through Exit.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){  
           public void run() 
           {  
               AlertDialog.Builder dialog = new AlertDialog.Builder(UnityPlayer.currentActivity);
               dialog.setTitle("登录失败")
               .setMessage("SDK登录出现了一些问题，请重试")
               .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
      				@Override
      				public void onClick(DialogInterface dialogInterface, int which) {
      					login();
      				}
               }).setNegativeButton("取消登录", new DialogInterface.OnClickListener() {
    				@Override
    				public void onClick(DialogInterface dialogInterface, int which) {
    					Exit();
    				}
               }).setCancelable(false).show();	
            }   
       });   
	}
	private static void loginCallback(String token)
	{
		JSONObject jsonInfo = new JSONObject();
		try {
			// 300 marks a login result, separate from init (100) and purchase (200) replies.
			jsonInfo.put(error_code, 300);
			jsonInfo.put("sdk_token", token);
			callbackToUnity(jsonInfo);
		} catch (JSONException jsonExc) {
			jsonExc.printStackTrace();
		}
	}
	
	private static void callbackToUnity(JSONObject jsonInfo)
	{
		UnityPlayer.UnitySendMessage(msGameObject, msFunction, jsonInfo.toString());
	}

	public static String GetCountryCode()
	{ 
		// Gives the region of the device's default locale, for example "CN", or an empty string if
		// the locale has no country.
		return Locale.getDefault().getCountry(); 
	}
	
	@TargetApi(9)
	public static String GetLanguage()
	{
		// Always returns this fixed tag, whatever the device locale.
		return "zh-CHS";
	}
	
	public static void CheckPermissions(String title,String desc,String button)
	{
		return;
	}
	
	public static void RequestReview(){
		return;
	}
	
	@TargetApi(9) 
	public static void Pay(int productType, String productId, double price, String orderNumber)
	{		
		// No payment takes place. The result is reported as failed at once, and orderNumber is
		// returned in the receipt field.
		PayCallback(productType, false, orderNumber);
	}
	
	/**
	 * 充值结束回调
	 * @param productType - 充值项目的序号
	 * @param success	  - 是否充值成功
	 * @param receipt     - 充值凭证
	 */
	private static void PayCallback(int productType, boolean success, String receipt)
	{
		JSONObject jsonInfo = new JSONObject();
		try {
			jsonInfo.put(error_code, 200);
			jsonInfo.put(purchase_type, productType);
			jsonInfo.put(purchase_result, success);
			jsonInfo.put(purchase_receipt, receipt);
			callbackToUnity(jsonInfo);
		} catch (JSONException jsonExc) {
			jsonExc.printStackTrace();
		}
	}
	
	/**
	 * 渠道退出SDK接口
	 */
	public static void Exit()
	{ 
		// finish() is posted to the UI thread and closes the activity that hosts Unity.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){  
			  public void run() 
			  {  
				 UnityPlayer.currentActivity.finish();
			  }
		});
	}
	
	public static void OnPause(){
		return;
	}
}
