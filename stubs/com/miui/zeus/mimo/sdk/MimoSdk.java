package com.miui.zeus.mimo.sdk;

import android.content.Context;

/** Stand-in for the Mimo ad SDK (an ad service no registry serves): init makes it ready. */
public class MimoSdk {

	private static boolean sdkReady;

	public static void init(Context context, String appId, String appKey, String appToken) {
		sdkReady = true;
	}

	public static boolean isSdkReady() {
		return sdkReady;
	}
}
