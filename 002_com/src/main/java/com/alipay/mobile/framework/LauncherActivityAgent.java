package com.alipay.mobile.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The framework side of the launcher activity. The launcher activity creates it by its class
 * name, calls preInit when it is created and, once the framework has booted, hands it the
 * context and calls postInit, which starts the entry app. The activity passes its own callbacks on
 * by name; a key, touch or back callback that returns true is taken as handled, and a null
 * ClassLoader, Resources or AssetManager leaves the activity with its own.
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

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * The framework has booted and the launcher window has focus.
     */
    public void bootFinish(Activity activity) {
    }

    /**
     * Runs right after bootFinish, once the activity reads its resources through this agent.
     */
    public void preLoad(Activity activity) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onUserInteraction() {
    }

    public void onUserLeaveHint() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void finish() {
    }

    public ClassLoader getClassLoader() {
        return null;
    }

    public Resources getResources() {
        return null;
    }

    public AssetManager getAssets() {
        return null;
    }
}
