/*
 * Checks that Robolectric starts VKApplication from the manifest. Its start readies the Mimo stub
 * and initialises TalkingData with the package name, the app id and the channel string resource.
 */
package com.priberen.monsu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.miui.zeus.mimo.sdk.MimoSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VKApplicationTest {

	@Test
	public void startSetsUpMimoAndTalkingDataWithTheChannelResource() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof VKApplication);
		assertTrue(MimoSdk.isSdkReady());
		String channel = app.getString(R.string.talking_data_channel);
		// The first TalkingData record must be that init call.
		assertEquals("init [com.priberen.monsu2, YOUR_TALKINGDATA_APP_ID, " + channel + "]",
				ShadowLog.getLogsForTag("TalkingData").get(0).msg);
	}
}
