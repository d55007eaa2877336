package com.alipay.mobile.framework;

import android.app.Activity;
import android.content.Intent;

/**
 * The framework side of the launcher activity. The launcher activity creates it by its class
 * name, calls preInit when it is created and, once the framework has booted, hands it the
 * context and calls postInit, which starts the entry app.
 */
public class LauncherActivityAgent {
    protected MicroApplicationContext mMicroApplicationContext;

    public LauncherActivityAgent() {
    }

    public void attachMicroApplicationContext(Object microApplicationContext) {
        this.mMicroApplicationContext = (MicroApplicationContext) microApplicationContext;
    }

    public void preInit(Activity activity) {
    }

    /**
     * Starts the entry app from the launcher activity, with the extras it was started with.
     */
    public void postInit(Activity activity) {
        mMicroApplicationContext.setStartActivityContext(activity);
        mMicroApplicationContext.startEntryApp(activity.getIntent().getExtras());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
