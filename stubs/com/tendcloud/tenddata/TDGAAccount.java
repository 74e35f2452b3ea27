package com.tendcloud.tenddata;

/** Stand-in for TalkingData's account: logs the account it is given. */
public class TDGAAccount {

	public static void setAccount(String accountId) {
		TalkingDataGA.record("setAccount", accountId);
	}
}
