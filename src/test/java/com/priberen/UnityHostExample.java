package com.priberen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: Robolectric, the Android host, starts the app from the manifest; this plays
 * Unity's part, starting the Unity activity and calling the bridges as the game's scripts do, and
 * prints each reply Unity gets and each analytics record.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void playUnity() {
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			System.out.println(item.tag + ": " + item.msg);
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		VKUnityBridge.init("SDKManager", "OnSdkCallback");
		VKAdvertisementBridge.init("ADManager", "OnAdCallback");
		System.out.println("isAdReady(screen): " + VKAdvertisementBridge.isAdReady("screen"));
		VKAdvertisementBridge.showScreen();
		TalkingDataHandler.Init();
		TalkingDataHandler.LogPVEStart("1-1");
		TalkingDataHandler.LogPVE("1-1", "win", "0", "", "done");
		TalkingDataHandler.LogPVEEnd("1-1", false);
		TalkingDataHandler.LogCurrency(120, 3000, 5, 10);
		TalkingDataHandler.ChargeRequest("order-1", 1, 30.0);
		TalkingDataHandler.ChargeSuccess("order-1");
		VKUnityBridge.Pay(1, VKUnityBridge.orderGenerator.GetNameByType(1), 30.0, "order-1");
		VKUnityBridge.Exit();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Unity activity finishing: " + UnityPlayer.currentActivity.isFinishing());
	}
}
