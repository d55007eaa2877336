/*
 * Micro-application entry that forwards its start parameters to BusCodeActivity. onCreate and
 * onRestart store the latest bundle, and onStart and onRestart launch the activity with that
 * bundle as extras.
 */
package com.alipay.android.phone.wallet.buscode;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;

public class BusCodeApp extends ActivityApplication {
    /**
     * Most recent start or restart parameters; null means the activity is started without extras.
     */
    private Bundle savedBundle;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle startParams) {
        this.savedBundle = startParams;
    }

    @Override
    protected void onDestroy(Bundle destroyParams) {
    }

    @Override
    protected void onRestart(Bundle restartParams) {
        this.savedBundle = restartParams;
        // The new bundle is stored before launching, so the restarted activity gets the fresh
        // parameters and not the ones from onCreate.
        launchActivity();
    }

    @Override
    protected void onStart() {
        launchActivity();
    }

    @Override
    protected void onStop() {
    }

    private void launchActivity() {
        Intent activityIntent = new Intent();
        if (this.savedBundle != null) {
            activityIntent.putExtras(this.savedBundle);
        }
        activityIntent.setClass(getMicroApplicationContext().getApplicationContext(), BusCodeActivity.class);
        getMicroApplicationContext().startActivity(this, activityIntent);
    }
}
