/*
 * Keeps a set of IMsgInfoObservable observers that other code registers and removes. Each access
 * to the set synchronizes on the service instance.
 */
package com.alipay.android.phone.messageboxstatic.biz.impl;

import android.os.Bundle;

import com.alipay.android.phone.messageboxstatic.api.IMsgInfoObservable;
import com.alipay.android.phone.messageboxstatic.api.MsginfoObservableService;
import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 消息变更服务
 */
public class MsginfoObservableServiceImpl extends MsginfoObservableService {

    private final static String TAG = "MsgBoxStatic_MsginfoObservableServiceImpl";
    
    /**
     * Because this is a HashSet, adding an observer that is already present (by equals and
     * hashCode) keeps a single entry.
     */
    private Set observers = new HashSet();

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public void addObserver(IMsgInfoObservable observer) {
        LogCatUtil.info(TAG, "addObserver: observer=" + observer);
        synchronized (this) {
            observers.add(observer);
        }
    }

    @Override
    public Set getObservableSet() {
        synchronized (this) {
            // Returns the live set, not a copy, so later adds and removes show through it.
            return observers;
        }
    }

    @Override
    public void deleteObserver(IMsgInfoObservable observer) {
        LogCatUtil.info(TAG, "deleteObserver: observer=" + observer);
        synchronized (this) {
            observers.remove(observer);
        }
    }

}
