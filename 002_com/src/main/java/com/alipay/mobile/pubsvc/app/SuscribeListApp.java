/*
 * Micro-application whose only visible work is opening PPServiceActivity each time it starts or
 * restarts; create, stop and destroy do nothing.
 */
package com.alipay.mobile.pubsvc.app;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist.PPListFragment;
import com.alipay.mobile.pubsvc.ui.PPServiceActivity;

public class SuscribeListApp extends ActivityApplication {

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onStart() {
        openPPService();
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        openPPService();
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * Builds the intent on the launcher's application context and starts it through the
     * micro-application context, passing this app as the caller; no other extras are added.
     */
    private void openPPService() {

        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PPServiceActivity.class);
        // The list screen reads the value 2 under PPListFragment.FILTER_TYPE.
        intent.putExtra(PPListFragment.FILTER_TYPE, 2);
        this.getMicroApplicationContext().startActivity(this, intent);
    }
}
