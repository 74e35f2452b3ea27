package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the TalkingData analytics SDK (a service no registry serves): every call of this
 * package is logged under the tag "TalkingData" as the call's name and its arguments, an event's
 * parameters sorted by key.
 */
public class TalkingDataGA {

	static void record(String call, Object... args) {
		Log.i("TalkingData", call + " " + Arrays.toString(args));
	}

	public static void init(Context context, String appId, String channelId) {
		record("init", context.getPackageName(), appId, channelId);
	}

	public static String getDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return UUID.nameUUIDFromBytes((context.getPackageName() + "/" + androidId).getBytes()).toString();
	}

	public static void onEvent(String eventId, Map<String, String> eventData) {
		record("onEvent", eventId, new TreeMap<String, String>(eventData));
	}
}
