package com.alipay.mobile.framework.service;

import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * A service that the framework context creates, registers by its interface name and hands out.
 * create and destroy run once each and call the subclass's onCreate and onDestroy.
 */
public abstract class MicroService {
    private MicroApplicationContext mMicroApplicationContext;
    private boolean mIsActivated = false;

    public void attachContext(MicroApplicationContext microApplicationContext) {
        this.mMicroApplicationContext = microApplicationContext;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mMicroApplicationContext;
    }

    public final void create(Bundle params) {
        if (mIsActivated) {
            return;
        }
        mIsActivated = true;
        onCreate(params);
    }

    public final void destroy(Bundle params) {
        if (!mIsActivated) {
            return;
        }
        mIsActivated = false;
        onDestroy(params);
        if (mMicroApplicationContext != null) {
            mMicroApplicationContext.onDestroyContent(this);
        }
    }

    public boolean isActivated() {
        return mIsActivated;
    }

    protected abstract void onCreate(Bundle params);

    protected abstract void onDestroy(Bundle params);
}
