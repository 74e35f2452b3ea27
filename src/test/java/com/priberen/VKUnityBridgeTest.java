/*
 * Checks VKUnityBridge's JSON replies to Unity, which are parsed from the Unity stub's log, as
 * well as Exit and the locale getters. The ad bridge tests use lastReply too.
 */
package com.priberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VKUnityBridgeTest {

	/** The last message UnityPlayer was given, which must be for gameObject's function. */
	static JSONObject lastReply(String gameObject, String function) throws Exception {
		List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
		// The stub logs "gameObject method message". Splitting into at most three parts keeps the
		// spaces inside the JSON, so "SDKManager OnSdk {...}" gives the object, the method and the
		// whole JSON.
		String[] parts = messages.get(messages.size() - 1).msg.split(" ", 3);
		assertEquals(gameObject + " " + function, parts[0] + " " + parts[1]);
		return new JSONObject(parts[2]);
	}

	@Test
	public void initRepliesWithTheCatalogue() throws Exception {
		VKUnityBridge.init("SDKManager", "OnSdk");
		// Init sends exactly one message to Unity.
		assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
		JSONObject reply = lastReply("SDKManager", "OnSdk");
		assertEquals(100, reply.getInt("errorCode"));
		assertFalse(reply.getBoolean("useSdkExit"));
		// extraInfo holds the catalogue as a JSON string, one entry per type index. Each entry's
		// name and amount are checked against the order generator.
		JSONArray items = new JSONArray(reply.getString("extraInfo"));
		assertEquals(VkOrderGenerator.itemNames.length, items.length());
		for (int type = 0; type < items.length(); type++) {
			assertEquals(VKUnityBridge.orderGenerator.GetNameByType(type), items.getJSONObject(type).getString("name"));
			assertEquals(VKUnityBridge.orderGenerator.GetAmountByType(type), items.getJSONObject(type).getInt("amount"));
		}
	}

	@Test
	public void payRepliesFailureWithTheOrderAsReceipt() throws Exception {
		VKUnityBridge.init("SDKManager", "OnSdk");
		// Pay replies at once with errorCode 200 and purchaseResult false. It echoes the type and
		// returns the order id as the receipt.
		VKUnityBridge.Pay(2, "gems_980", 98.0, "order-7");
		JSONObject reply = lastReply("SDKManager", "OnSdk");
		assertEquals(200, reply.getInt("errorCode"));
		assertEquals(2, reply.getInt("purchaseType"));
		assertFalse(reply.getBoolean("purchaseResult"));
		assertEquals("order-7", reply.getString("purchaseReceipt"));
	}

	@Test
	public void exitFinishesTheUnityActivity() {
		// The new activity becomes UnityPlayer.currentActivity, and that is the activity Exit must
		// finish.
		Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		VKUnityBridge.Exit();
		// Runs the main looper's queued tasks, so any work Exit posted is done before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void countryFollowsTheLocaleAndLanguageStaysFixed() {
		// The default locale is global to the JVM, so it is restored in finally for later tests.
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(Locale.JAPAN);
			// The country follows the default locale (JAPAN gives JP), while the language stays
			// zh-CHS.
			assertEquals("JP", VKUnityBridge.GetCountryCode());
			assertEquals("zh-CHS", VKUnityBridge.GetLanguage());
		} finally {
			Locale.setDefault(before);
		}
	}
}
