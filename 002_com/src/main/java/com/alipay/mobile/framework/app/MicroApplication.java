package com.alipay.mobile.framework.app;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * An app of the framework, created from its ApplicationDescription and started by the context.
 * create, start, restart and destroy are called by the context; subclasses answer in the on*
 * hooks.
 */
public abstract class MicroApplication {
    private MicroApplicationContext mMicroApplicationContext;
    private String mAppId;
    private String mSourceId;
    private Bundle mSceneParams;
    private boolean mIsDestroyed = false;

    public void attachContext(MicroApplicationContext microApplicationContext) {
        this.mMicroApplicationContext = microApplicationContext;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mMicroApplicationContext;
    }

    /**
     * The service registered under this interface name in the app's MicroApplicationContext.
     */
    public <T> T getServiceByInterface(String interfaceName) {
        return mMicroApplicationContext.<T>findServiceByInterface(interfaceName);
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    public String getSourceId() {
        return mSourceId;
    }

    public void setSourceId(String sourceId) {
        this.mSourceId = sourceId;
    }

    public Bundle getSceneParams() {
        return mSceneParams;
    }

    public final void create(Bundle params) {
        this.mSceneParams = params;
        onCreate(params);
    }

    public void start() throws AppLoadException {
        onStart();
    }

    public void restart(Bundle params) {
        this.mSceneParams = params;
        onRestart(params);
    }

    public void stop() {
        onStop();
    }

    /**
     * Ends the app once: calls onDestroy, then lets the context drop it from its running apps.
     */
    public void destroy(Bundle params) {
        if (mIsDestroyed) {
            return;
        }
        mIsDestroyed = true;
        onDestroy(params);
        if (mMicroApplicationContext != null) {
            mMicroApplicationContext.onDestroyContent(this);
        }
    }

    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    /**
     * Whether startApp may bring this running app back with restart; false makes the context
     * destroy it and create a new instance.
     */
    public boolean canRestart(Bundle params) {
        return true;
    }

    protected abstract void onCreate(Bundle params);

    protected abstract void onStart();

    protected abstract void onRestart(Bundle params);

    protected abstract void onStop();

    protected abstract void onDestroy(Bundle params);

    /**
     * Reads back what saveState wrote. Nothing is kept here; subclasses that save state read it.
     */
    public void restoreState(SharedPreferences preferences) {
    }

    /**
     * Writes the app's state to keep. Nothing is kept here; subclasses put their own keys.
     */
    public void saveState(SharedPreferences.Editor editor) {
    }
}
