/*
 * Initializes the Mimo and TalkingData SDKs at each process start, since Application.onCreate runs
 * before any activity or service.
 */
package com.priberen.monsu2;

import android.app.Application;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.tendcloud.tenddata.TalkingDataGA;

public class VKApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MimoSdk.init(this, "YOUR_MIMO_APP_ID", "fake_app_key", "fake_app_token");
        // Reading the channel from resources lets it change without editing this class.
        String ChannelId = getResources().getString(R.string.talking_data_channel);
        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", ChannelId);
    }
}
