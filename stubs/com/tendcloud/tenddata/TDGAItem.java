package com.tendcloud.tenddata;

/** Stand-in for TalkingData's item purchases: logs each call. */
public class TDGAItem {

	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		TalkingDataGA.record("onPurchase", item, itemNumber, priceInVirtualCurrency);
	}
}
