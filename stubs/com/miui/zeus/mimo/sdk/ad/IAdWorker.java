package com.miui.zeus.mimo.sdk.ad;

/** Stand-in for the Mimo SDK's ad worker. */
public interface IAdWorker {

	boolean isReady();

	void load(String positionId);

	void show();
}
