/*
 * Abstract framework service for data-change notification. Subclasses implement notifyChange,
 * which describes a change by tag, class, method, params, an int state and a value, plus
 * registration and removal of DataContentObserver instances per Uri.
 */
package com.alipay.mobile.personalbase.service;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

/**
 *
 * 通知数据有变化
 */
public abstract class DataSetNotificationService extends ExternalService {
    public abstract void notifyChange(String tag, String classPathName, String methodName, String methodParams, int state, Object value);

    /**
     * 注册Uri观察者
     */
    public abstract void registerContentObserver(Uri uri, boolean notifyForDescendants,
                                                 DataContentObserver observer);

    /**
     * Takes only the observer, not the Uri it was registered with.
     */
    public abstract void unregisterContentObserver(DataContentObserver observer);

    /**
     * The base lifecycle hooks only log under tag pb; subclasses get no other behaviour from them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "DataSetNotificationService onCreate");
    }

    @Override
    public void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "DataSetNotificationService onDestroy");
    }
}
