package com.xiaomi.ad.common.pojo;

/** Stand-in for the Mimo SDK's ad types. */
public enum AdType {
	AD_INTERSTITIAL
}
