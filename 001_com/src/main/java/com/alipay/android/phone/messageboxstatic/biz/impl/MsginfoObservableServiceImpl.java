/*
 * Lets one observer watch for new messages of a single app. The Observable and the watched app's
 * short name are static, so all instances share them. `addObserver` replaces any current observer
 * and records the short name for the given app id. `notifyIfCurrentApptype` maps an incoming
 * message type to its short name and notifies only when that name matches the recorded one.
 */
package com.alipay.android.phone.messageboxstatic.biz.impl;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.MsginfoObservableService;
import com.alipay.mbxsgsg.app.MessageAppRegistry;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Observable;
import java.util.Observer;

public class MsginfoObservableServiceImpl extends MsginfoObservableService {
    private static String apptype;
    /**
     * Each construction replaces this shared instance, and observers added to the old one are no
     * longer reached.
     */
    private static Observable observable;

    public MsginfoObservableServiceImpl() {
        observable = new ObservableNotifier(this);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static Observable getObservable() {
        LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl", "getObservable,observable = " + observable);
        return observable;
    }

    public static void notifyIfCurrentApptype(String msgAppType) {
        // The type is compared through its short name, because `addObserver` records the short
        // name for an app id, not a message type.
        if (StringUtils.equals(MessageAppRegistry.getInstance().getShortNameByType(msgAppType), apptype)) {
            LogCatUtil.debug("com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl", "currentApptype=" + msgAppType);
            observable.notifyObservers();
            return;
        }
        LogCatUtil.debug("com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl", "currentApptype is not" + msgAppType);
    }

    @Override
    public void addObserver(Observer observer, String appId) {
        LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl", "addObserver");
        // Existing observers are removed first, so at most one observer is registered at any time.
        observable.deleteObservers();
        observable.addObserver(observer);
        apptype = MessageAppRegistry.getInstance().getShortNameById(appId);
    }

    @Override
    public void deleteObservers() {
        LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl", "deleteObservers");
        observable.deleteObservers();
        // Clears the recorded short name along with the observers.
        apptype = null;
    }

    protected void onCreate(Bundle bundle) {
    }

    protected void onDestroy(Bundle bundle) {
    }
}
