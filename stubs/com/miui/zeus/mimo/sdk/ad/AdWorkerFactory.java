package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the Mimo SDK's worker factory: its worker holds at most one interstitial, which a
 * load caches at once and a show uses up, and tells the listener of both.
 */
public class AdWorkerFactory {

	public static IAdWorker getAdWorker(Context context, ViewGroup container, final MimoAdListener listener, AdType adType) {
		return new IAdWorker() {
			boolean cached;

			public boolean isReady() {
				return cached;
			}

			public void load(String positionId) {
				cached = true;
				listener.onAdLoaded(1);
			}

			public void show() {
				cached = false;
				listener.onAdPresent();
			}
		};
	}
}
