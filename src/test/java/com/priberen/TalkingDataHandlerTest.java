/*
 * Runs TalkingDataHandler against the TalkingData stub, which logs each call, and compares the
 * exact records it made, in order, with what each handler call should send. Each test starts a
 * Unity activity, initialises the handler and then clears the log, so it compares only the records
 * its own calls make. The expected strings use the stub's format: the call name, then its
 * arguments in brackets, with event maps sorted by key.
 */
package com.priberen;

import static org.junit.Assert.assertEquals;

import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataHandlerTest {

	@Before
	public void startUnityAndInit() {
		// Setup makes this activity UnityPlayer.currentActivity, whose device id the account test
		// expects to see.
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		TalkingDataHandler.Init();
		// Clears the records from setup, so each test sees only what it causes itself.
		ShadowLog.reset();
	}

	/** What TalkingData was given since the last reset. */
	static List<String> records() {
		// Messages logged under the TalkingData tag, in the order the calls were made.
		List<String> records = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingData"))
			records.add(item.msg);
		return records;
	}

	@Test
	public void initSetsTheAccountAndEventsBeforeItAreDropped() {
		// Clearing inited stands for a handler that is not yet initialised. The first event then
		// leaves no record, and Init records only setAccount, with no init call.
		TalkingDataHandler.inited = false;
		TalkingDataHandler.LogGeneralEvent("TUTORIAL_STEP", "t", "3");
		TalkingDataHandler.Init();
		TalkingDataHandler.LogGeneralEvent("TUTORIAL_STEP", "t", "3");
		// The tutorial value comes from the last argument ("3"). The "t" argument appears nowhere
		// in the event.
		assertEquals(Arrays.asList(
				"setAccount [" + TalkingDataGA.getDeviceId(UnityPlayer.currentActivity) + "]",
				"onEvent [TUTORIAL_STEP, {tutorial=3}]"), records());
	}

	@Test
	public void eventsCarryTheKeysTheCodeWrites() {
		// Each map is built from the handler's arguments. For example, LogEndless("2", true, 4500,
		// "1", "t", "0") gives region=2, newScore=true, finalScore=4500, resurrect=1 and
		// tutorial=0, and the "t" is dropped.
		TalkingDataHandler.LogPVE("7", "win", "1", "t", "0");
		TalkingDataHandler.LogPVP("12", "lose", "0", "t", "0");
		TalkingDataHandler.LogEndless("2", true, 4500, "1", "t", "0");
		// The card string "12_7_7" is split on underscores into card0, card1 and card2.
		TalkingDataHandler.LogCardDeal("gem", "t", "0", "12_7_7");
		// The arguments go to gem, coin, heart and point, in that order.
		TalkingDataHandler.LogCurrency(10, 200, 3, 40);
		TalkingDataHandler.LogNonIapPurchase("box", 2, "COINS", 500, "t");
		// A null currency type is still recorded, as the text null.
		TalkingDataHandler.LogNonIapPurchase("box", 1, null, 0, "t");
		assertEquals(Arrays.asList(
				"onEvent [PVE_BALANCE, {levelId=7, result=win, resurrect=1, tutorial=0}]",
				"onEvent [PVP_BALANCE, {opponentRank=12, result=lose, resurrect=0, tutorial=0}]",
				"onEvent [ENDLESS_BALANCE, {finalScore=4500, newScore=true, region=2, resurrect=1, tutorial=0}]",
				"onEvent [CARD_DEAL, {card0=12, card1=7, card2=7, purchaseType=gem, tutorial=0}]",
				"onEvent [CURRENCY_MODIFIED, {coin=200, gem=10, heart=3, point=40}]",
				"onEvent [NONIAP_PURCHASED, {currencyType=COINS, currencyUsed=500, noniapAmount=2, noniapType=box}]",
				"onEvent [NONIAP_PURCHASED, {currencyType=null, currencyUsed=0, noniapAmount=1, noniapType=box}]"), records());
	}

	@Test
	public void cardUpgradeLogsOnlyIdAndLevel() {
		// Of these three strings, only the two-part "5_3" is logged, as id=5 and lv=3. Both "5"
		// and "5_3_1" leave no record.
		TalkingDataHandler.LogCardUpgrade("t", "5");
		TalkingDataHandler.LogCardUpgrade("t", "5_3_1");
		TalkingDataHandler.LogCardUpgrade("t", "5_3");
		assertEquals(Arrays.asList("onEvent [CARD_UPGRADE, {id=5, lv=3}]"), records());
	}

	@Test
	public void missionsBeginThenCompleteOrFail() {
		TalkingDataHandler.LogPVEStart("1-4");
		// false records onCompleted, and true records onFailed with the cause "player die".
		TalkingDataHandler.LogPVEEnd("1-4", false);
		TalkingDataHandler.LogPVEEnd("1-4", true);
		assertEquals(Arrays.asList("onBegin [1-4]", "onCompleted [1-4]", "onFailed [1-4, player die]"), records());
	}

	@Test
	public void gemSpendingIsAnItemPurchase() {
		// With GEMS the spend goes to onPurchase, with the price as a double, and no
		// NONIAP_PURCHASED event is logged. The COINS call in the events test gave that event.
		TalkingDataHandler.LogNonIapPurchase("box", 2, "GEMS", 30, "t");
		assertEquals(Arrays.asList("onPurchase [box, 2, 30.0]"), records());
	}

	@Test
	public void chargeReportsTheCatalogueItemInCny() {
		// Type 1 picks the catalogue's second item. Its name and gem amount become the charge's
		// iapId and virtual amount, along with CNY and a fixed payment-type string.
		TalkingDataHandler.ChargeRequest("order-9", 1, 30.0);
		TalkingDataHandler.ChargeSuccess("order-9");
		assertEquals(Arrays.asList(
				"onChargeRequest [order-9, " + VKUnityBridge.orderGenerator.GetNameByType(1) + ", 30.0, CNY, "
						+ (double) VKUnityBridge.orderGenerator.GetAmountByType(1) + ", \u6e20\u9053\u652f\u4ed8SDK]",
				"onChargeSuccess [order-9]"), records());
	}
}
