package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for the Mimo SDK's ad listener. */
public interface MimoAdListener {

	void onAdFailed(String message);

	void onAdLoaded(int size);

	void onAdPresent();

	void onAdDismissed();

	void onAdClick();

	void onStimulateSuccess();
}
