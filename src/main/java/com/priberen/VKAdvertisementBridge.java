/*
 * Connects Unity to the Mimo interstitial ad SDK. init stores the Unity target, builds a listener
 * and ad worker, starts a load, and reports the outcome. Every result goes back through
 * UnitySendMessage as a JSON string whose errorCode is 100/101 for init and 200/201 for show
 * requests. init must run before isAdReady or showScreen, because both use the shared static
 * worker. Splash and reward requests are always answered as not shown.
 */
package com.priberen;

import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.pojo.AdType;

import org.json.JSONException;
import org.json.JSONObject;

public class VKAdvertisementBridge {

	static final String tag = "MonsuAD";
	static final String error_code = "errorCode";	
	static String msGameObject;
	static String msFunction;
	static IAdWorker mAdWorker;
	static MimoAdListener mAdListener;
	
	/**
	 * init Mimo ad SDK
	 * @param UnityGameobject gameObject in which to send the message
	 * @param function method to send message to
	 */
	public static void init(String UnityGameobject, String function) {
		// The target is stored before initMimoSDK runs because initMimoSDK's callbacks read these
		// fields.
		msGameObject = UnityGameobject;
		msFunction = function;
		initMimoSDK();
	}

	private static void initMimoSDK()
	{
		mAdListener = new MimoAdListener() {
			@Override
            public void onAdFailed(String message) {Log.w(tag, "on ad failed:" + message);}
			public void onAdLoaded(int size) {}
			public void onAdPresent() {}
			public void onAdDismissed() {}
			public void onAdClick() {}
			public void onStimulateSuccess() {}
		};
		
		try
		{
			// The worker is created only once. A repeated init keeps the existing worker, so the
			// newly built listener is not attached to it.
			if (null == mAdWorker)	mAdWorker = AdWorkerFactory.getAdWorker(
				UnityPlayer.currentActivity, 
				(ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView(), 
				mAdListener, 
				AdType.AD_INTERSTITIAL);
			
			loadAd();
			initCallback(true);
		}
		catch(Exception ex){
			// Clearing the worker lets a later init try creation again; Unity receives 101.
			mAdWorker = null;
			initCallback(false);
			Log.e(tag, "on init exception");
			ex.printStackTrace();
		}
	}
	
	private static void initCallback(boolean success)
	{
		try{
			JSONObject errInfo = new JSONObject();
			errInfo.put(error_code, success?100:101);
			callbackToUnity(errInfo);
		}catch (JSONException jsonExc)
		{
			jsonExc.printStackTrace();
		}
	}
	
	/**
	 * 判断广告是否已缓存（Interstittial），未缓存则开始加载
	 * @return
	 */
	private static boolean loadAd() 
	{
		// Returns true only when the SDK is ready and an ad is already cached. Otherwise it starts
		// a load and returns false, so the first check usually reports not ready.
		if(MimoSdk.isSdkReady())
		{
			try
			{
				if (mAdWorker.isReady())
					return true;
				else
					mAdWorker.load("YOUR_MIMO_AD_POSITION_ID");
			}
			catch(Exception ex){
				Log.e(tag, "load ad exception");
				ex.printStackTrace();
			}
		}
		
		return false;
	}
	public static boolean isAdReady(String type)
	{
		// Only "screen" queries the worker. Any type not listed here reports true.
		switch(type)
		{
		case "splash":
			return false;
		case "reward":
			return false;	
		case "screen":
			return loadAd();
		default:
			return true;
		}
	}
	
	public static void showSplash() 
	{
		showADCallback(false);
	}

	public static void showScreen() 
	{		
		// The worker is used on the UI thread. 200 is sent only after show() returns without an
		// exception; otherwise a reload is started and 201 is sent.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() { 
		    @Override 
		    public void run() { 
		    	try
				{
					if (mAdWorker.isReady()) 
					{
						mAdWorker.show();
						showADCallback(true);
					}
					else
					{
						loadAd();
						showADCallback(false);
					}
				}
				catch(Exception ex){
					ex.printStackTrace();
					showADCallback(false);
				}	
		    } 
		});		
	}
	
	public static void showReward() {
		showADCallback(false);
	}

	private static void showADCallback(boolean bShow)
	{
		JSONObject errInfo = new JSONObject();
		try{
			errInfo.put(error_code, bShow?200:201);
			callbackToUnity(errInfo);
		}catch (JSONException jsonExc)
		{
			jsonExc.printStackTrace();
		}
	}
	private static void callbackToUnity(JSONObject jsonInfo) {
		UnityPlayer.UnitySendMessage(msGameObject, msFunction, jsonInfo.toString());
	}

}
