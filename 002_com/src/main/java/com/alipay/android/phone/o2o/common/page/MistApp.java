/*
 * Micro-application entry that opens O2oMistPageActivity and passes its launch bundle on as intent
 * extras. onCreate only stores the bundle and onStart does the launch. onRestart swaps in the new
 * bundle before launching again, so each launch carries the latest arguments.
 */
package com.alipay.android.phone.o2o.common.page;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class MistApp extends ActivityApplication {

    public static final String APP_ID = "20001105";

    private Bundle              launchArgs;

    @Override
    protected void onCreate(Bundle bundle) {
        // Only kept here; the activity is not started until onStart.
        this.launchArgs = bundle;
    }

    @Override
    protected void onStart() {
        launchMistPage();
    }

    @Override
    protected void onRestart(Bundle arg0) {
        // Replaces the stored bundle so a restart launches with the new arguments, not the ones
        // from onCreate.
        this.launchArgs = arg0;
        launchMistPage();
    }

    private void launchMistPage() {
        if (launchArgs != null) {
            O2OLog.getInstance().debug("MistApp",
                    "schema in, target=" + launchArgs.getString("target") + ", pageName=" + launchArgs.getString("pageName"));
        } else {
            O2OLog.getInstance().debug("MistApp", "schema in, bundle=null");
        }

        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        Application app = context.getApplicationContext();
        // The activity is started through the framework's application context, for the top running
        // app rather than this one; with a null bundle it starts without extras.
        Intent intent = new Intent(app, O2oMistPageActivity.class);
        if (launchArgs != null) {
            intent.putExtras(launchArgs);
        }
        context.startActivity(context.findTopRunningApp(), intent);
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle arg0) {

    }

    @Override
    public String getEntryClassName() {
        return null;
    }

}
