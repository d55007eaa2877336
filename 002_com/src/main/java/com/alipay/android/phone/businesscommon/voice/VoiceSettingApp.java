/*
 * Acts as a micro-application entry that does nothing on create, restart, stop or destroy. On
 * every start it builds an intent from the launcher's application context and launches
 * VoiceSettingActivity through the micro-application context.
 */
package com.alipay.android.phone.businesscommon.voice;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;

public class VoiceSettingApp extends ActivityApplication {

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onRestart(Bundle bundle) {

    }

    @Override
    protected void onStart() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                VoiceSettingActivity.class);
        getMicroApplicationContext().startActivity(this, intent);
    }

    @Override
    protected void onStop() {

    }
}
