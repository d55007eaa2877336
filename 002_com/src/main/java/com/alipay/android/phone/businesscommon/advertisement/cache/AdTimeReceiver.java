/*
 * Receives broadcasts for a TimeHelper and tells ad views whose space codes are waiting on it that
 * their data changed. The TimeHelper passed in is the shared state: its listeners map holds the
 * pending space codes as keys, and notifyPendingCallbacks reads that map and then empties it.
 * onReceive does not do this work inline but routes the call through the aspect center. The static
 * join point part is built once when the class loads, and each onReceive call reuses it to build
 * its own join point.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AdTimeReceiver extends BroadcastReceiver {
    /**
     * Owner of the pending space codes; only the keys of its listeners map are read here, never
     * the values.
     */
    final TimeHelper holder;

    AdTimeReceiver(TimeHelper holder) {
        this.holder = holder;
    }

    // Hands the call to the aspect center, which runs the receiver body through the closure.
    @Override
    public void onReceive(Context context, Intent intent) {
        // Per-call join point that pairs the shared static part with this receiver and the two
        // broadcast arguments.
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // The array goes to AdvertisementClosure as is. Its slots hold receiver, context, intent and
        // join point in that order, so keep the order in step with the closure.
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = context;
        args[2] = intent;
        args[3] = point;
        center.doAspect(new AdvertisementClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Calls onChange(null) on every view callback whose key starts with a pending space code,
    // then clears the pending space codes.
    @SuppressWarnings("unchecked")
    static final void notifyPendingCallbacks(AdTimeReceiver receiver) {
        AdLog.logDebug("TimeHelper onReceive");
        try {
            TimeHelper holder = receiver.holder;
            // With nothing pending there is nothing to match, so the service lookup is skipped and
            // the map is not touched.
            if (holder.listeners.isEmpty()) {
                return;
            }

            MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            AdvertisementService cb = (AdvertisementService) microAppContext
                    .getExtServiceByInterface(AdvertisementService.class.getName());
            if (cb != null) {
                Map<String, AdvertisementService.IAdDataChangeCallBack> advertisementViewCallBackMap = cb
                        .getAdvertisementViewCallBackMap();
                if (advertisementViewCallBackMap != null) {
                    Set<Entry<String, AdvertisementService.IAdDataChangeCallBack>> set = holder.listeners
                            .entrySet();
                    Iterator<Entry<String, AdvertisementService.IAdDataChangeCallBack>> it = set
                            .iterator();
                    while (it.hasNext()) {
                        Entry<String, AdvertisementService.IAdDataChangeCallBack> temp = it.next();
                        String spaceCode = temp.getKey();
                        Set<String> keySet = advertisementViewCallBackMap.keySet();
                        Iterator<String> advertisementViewCallBacksIterator = keySet.iterator();
                        // Each pending code scans the whole callback map, so the work grows with
                        // pending codes times registered views.
                        while (advertisementViewCallBacksIterator.hasNext()) {
                            String next = advertisementViewCallBacksIterator.next();
                            // The '+' after the code makes the match exact on the space-code part:
                            // with pending code A1, the key A1+home matches but A10+home does not,
                            // because it starts with A10 and not A1+.
                            if (next != null && next.startsWith(spaceCode + "+")) {
                                AdvertisementService.IAdDataChangeCallBack callback = advertisementViewCallBackMap
                                        .get(next);
                                if (callback != null) {
                                    AdLog.logDebug("TimeHelper pendingSpaceCodes callback "
                                            + spaceCode);
                                    callback.onChange(null);
                                }
                            }
                        }
                    }
                    // Cleared only after both loops end, so the entry-set iterator is never
                    // changed mid-walk; when the service or its map is null, or a callback throws,
                    // this line is not reached and the codes are left in place.
                    holder.listeners.clear();
                }
            }

        } catch (Exception e) {
            // Any failure, including one thrown by a callback, is logged and swallowed, so the
            // receiver does not rethrow.
            AdLog.logException(e);
        }

    }

    private static final JoinPoint.StaticPart joinPointStatic;

    static {
        Factory factory = new Factory("TimeHelper.java", AdTimeReceiver.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                        "com.alipay.android.phone.businesscommon.advertisement.biz.misc.TimeHelper$1",
                        "android.content.Context:android.content.Intent",
                        "context:intent",
                        "",
                        "void"),
                35);
    }
}
