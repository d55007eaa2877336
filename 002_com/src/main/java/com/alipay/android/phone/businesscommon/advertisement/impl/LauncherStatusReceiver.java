/*
 * Listens to launcher and account broadcasts to decide when the service checks for and shows ads,
 * and to reset local announcements on logout or account switch. onReceive does not act directly:
 * it wraps the call in an AspectJ join point and closure and hands it to AliAspectCenter, which
 * reaches handleReceive through OnReceiveClosure2. handleReceive reads and writes the service's
 * timestamp and loadingFlag, which are shared with the service.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LauncherStatusReceiver extends BroadcastReceiver {
    /**
     * Static description of onReceive, built once in the static block and used to create each
     * runtime join point.
     */
    private static final JoinPoint.StaticPart joinPointStaticPart;

    // AspectJ join point describing onReceive, woven through AliAspectCenter
    static {
        Factory factory = new Factory("AdvertisementServiceImpl.java", LauncherStatusReceiver.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl$3", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 163);
    }

    final AdvertisementServiceImpl service;

    LauncherStatusReceiver(AdvertisementServiceImpl service) {
        this.service = service;
    }

    static final void handleReceive(LauncherStatusReceiver receiver, Intent intent) {
        // Any exception, such as a null action or a missing "data" extra, is swallowed, so the
        // broadcast ends without effect.
        try {
            if (intent.getAction().equals("com.alipay.mobile.LAUNCHER_STATUS_CHANGED")) {
                if (intent.getStringExtra("data").endsWith("onResume")) {
                    long ts = System.currentTimeMillis();
                    // Throttles launcher resumes to one per 1000 ms. For example, with a last
                    // timestamp of 5000, a resume at 5600 is skipped and one at 6000 passes. The
                    // timestamp is updated even when the "extra" value turns out to be empty.
                    if (ts - receiver.service.timestamp >= 1000) {
                        receiver.service.timestamp = ts;
                        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("extra"))) {
                            receiver.service.checkAndShowAd(intent.getStringExtra("extra"));
                        }
                    }
                }
            } else if (intent.getAction().equals("com.alipay.mobile.LAUNCHER_TAB_CHANGED")) {
                // After a logout or a plain login sets the flag, the first tab change only clears
                // it and shows nothing. Later tab changes check ads for the tab id in "data" and
                // pass that id to AdHelper.dismissLastPopupAd.
                if (receiver.service.loadingFlag.compareAndSet(true, false)) {
                    AdLog.logDebug("mIsFirstTabChanged cancel");
                } else if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("data"))) {
                    String tabId = intent.getStringExtra("data");
                    receiver.service.checkAndShowAd(tabId);
                    AdHelper.dismissLastPopupAd(tabId);
                }
            } else if (intent.getAction().equals("com.alipay.security.logout")) {
                // Logout arms the flag so the next tab change is skipped, and clears local
                // announcements.
                receiver.service.loadingFlag.set(true);
                AdDBCacheSingleton.getInstance().resetAllLocalAnnouncement();
            } else if (intent.getAction().equals("com.alipay.security.login")) {
                // An account switch only clears local announcements; a plain login arms the flag
                // instead.
                if (intent.getBooleanExtra("switchaccount", false)) {
                    AdDBCacheSingleton.getInstance().resetAllLocalAnnouncement();
                } else {
                    receiver.service.loadingFlag.set(true);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state array has a fixed layout: receiver at slot 0, context at 1, intent at 2 and
        // join point at 3. OnReceiveClosure2 unpacks it by these positions, so the order must
        // match.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        Object[] objArr = new Object[4];
        objArr[0] = this;
        objArr[1] = context;
        objArr[2] = intent;
        objArr[3] = joinPoint;
        aspectCenter.doAspect(new OnReceiveClosure2(objArr).linkClosureAndJoinPoint(69648));
    }
}
