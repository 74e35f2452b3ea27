/*
 * Checks VKAdvertisementBridge's replies to Unity, read from the Unity stub's log by error code,
 * and the state of its static ad worker. The Mimo stub's factory makes that worker hold at most
 * one interstitial. Each test starts a Unity activity and clears the worker, so init builds a new
 * one.
 */
package com.priberen;

import static com.priberen.VKUnityBridgeTest.lastReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VKAdvertisementBridgeTest {

	@Before
	public void startUnityWithoutWorker() {
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// Clearing the static worker makes each test begin as if init had not yet run.
		VKAdvertisementBridge.mAdWorker = null;
	}

	@Test
	public void initCreatesWorkerLoadsAndReplies100() throws Exception {
		// With the stub, init's load caches an ad at once, so the worker is ready and the reply is
		// 100.
		VKAdvertisementBridge.init("ADManager", "OnAd");
		assertNotNull(VKAdvertisementBridge.mAdWorker);
		assertTrue(VKAdvertisementBridge.mAdWorker.isReady());
		assertEquals(100, lastReply("ADManager", "OnAd").getInt("errorCode"));
	}

	@Test
	public void initWithoutUnityActivityReplies101AndShowReplies201() throws Exception {
		UnityPlayerActivity activity = (UnityPlayerActivity) UnityPlayer.currentActivity;
		// Without a current activity, init creates no worker and replies 101. A later show then
		// replies 201.
		UnityPlayer.currentActivity = null;
		VKAdvertisementBridge.init("ADManager", "OnAd");
		assertNull(VKAdvertisementBridge.mAdWorker);
		assertEquals(101, lastReply("ADManager", "OnAd").getInt("errorCode"));

		UnityPlayer.currentActivity = activity;
		VKAdvertisementBridge.showScreen();
		assertEquals(201, lastReply("ADManager", "OnAd").getInt("errorCode"));
	}

	@Test
	public void adReadinessByType() {
		VKAdvertisementBridge.init("ADManager", "OnAd");
		assertTrue(VKAdvertisementBridge.isAdReady("screen"));
		// Only screen and banner report ready here; splash and reward report false.
		assertFalse(VKAdvertisementBridge.isAdReady("splash"));
		assertFalse(VKAdvertisementBridge.isAdReady("reward"));
		assertTrue(VKAdvertisementBridge.isAdReady("banner"));

		VKAdvertisementBridge.mAdWorker.show();
		// After the show the cache is empty, so this query returns false. It also starts a load,
		// which the stub completes at once, so the next query is true.
		assertFalse(VKAdvertisementBridge.isAdReady("screen"));
		assertTrue("the miss started a load", VKAdvertisementBridge.isAdReady("screen"));
	}

	@Test
	public void showScreenShowsACachedAdElseLoadsAndReplies201() throws Exception {
		VKAdvertisementBridge.init("ADManager", "OnAd");
		// The cached ad is shown, with reply 200, and the stub empties its cache. The second call
		// finds no ad, replies 201 and loads, so the worker is ready again.
		VKAdvertisementBridge.showScreen();
		assertEquals(200, lastReply("ADManager", "OnAd").getInt("errorCode"));
		assertFalse(VKAdvertisementBridge.mAdWorker.isReady());

		VKAdvertisementBridge.showScreen();
		assertEquals(201, lastReply("ADManager", "OnAd").getInt("errorCode"));
		assertTrue(VKAdvertisementBridge.mAdWorker.isReady());

		// Splash and reward both reply 201, even though an ad is cached.
		VKAdvertisementBridge.showSplash();
		assertEquals(201, lastReply("ADManager", "OnAd").getInt("errorCode"));
		VKAdvertisementBridge.showReward();
		assertEquals(201, lastReply("ADManager", "OnAd").getInt("errorCode"));
	}
}
