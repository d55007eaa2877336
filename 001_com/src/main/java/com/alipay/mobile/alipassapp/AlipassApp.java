package com.alipay.mobile.alipassapp;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.alipassapp.ui.list.activity.KbListActivity;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * The card pass app (20000021), which the home's card button and the passes' links start: it opens
 * the current pass list with the app's arguments as the list's extras (the list reads "from").
 */
public class AlipassApp extends ActivityApplication {

    private Bundle args;

    @Override
    protected void onCreate(Bundle params) {
        args = params;
    }

    @Override
    protected void onStart() {
        startList(args);
    }

    @Override
    protected void onRestart(Bundle params) {
        args = params;
        if (getActiveActivityCount() == 0) {
            startList(params);
        }
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle params) {
        args = null;
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    private void startList(Bundle params) {
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), KbListActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        getMicroApplicationContext().startActivity(this, intent);
    }
}
