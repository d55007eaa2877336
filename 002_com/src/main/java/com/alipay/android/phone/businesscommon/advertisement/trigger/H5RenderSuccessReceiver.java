/*
 * Receives render-success broadcasts for web pages and releases the matching delayed ads from
 * DelayShowWebViewTrigger.delayedAdList. onReceive does not do the work itself: it builds a join
 * point and hands a ReceiverAroundClosure to AliAspectCenter, and that closure calls
 * handleBroadcast with the intent. Each entry is matched by page token first, then by app id or
 * URL.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class H5RenderSuccessReceiver extends BroadcastReceiver {
    // Join point of onReceive, dispatched through AliAspectCenter
    private static final JoinPoint.StaticPart onReceiveStaticPart;

    static {
        Factory factory = new Factory("DelayShowWebViewTrigger.java", H5RenderSuccessReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.android.phone.businesscommon.advertisement.trigger.DelayShowWebViewTrigger$1",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 148);
    }

    /**
     * A page token match shows the ad at once. An app id or URL match takes two steps: the first
     * broadcast only sets readyShown, and the next one shows the ad. readyShown is shared with
     * checkShow, so an h5PageFinished event followed by one matching broadcast also shows it.
     */
    static final void handleBroadcast(Intent intent) {
        if ((intent != null) &&
                (intent.getExtras() != null)) {
            for (DelayedAdInfo adInfo : DelayShowWebViewTrigger.delayedAdList) {
                // An empty token never matches, so in that case the entry falls through to the app
                // id or URL test.
                if (!TextUtils.isEmpty(intent.getExtras().getString("cdpPageToken"))&&
                        intent.getExtras().getString("cdpPageToken").equals(adInfo.pageToken)){
                    AdLog.logDebug("H5_PAGE_FINISHED broadcast, pageToken:" + adInfo.pageToken);
                    DelayShowWebViewTrigger.showWebAd(adInfo);
                    adInfo.done = true;
                    continue;
                } else if (adInfo.matchByAppId) {
                    String h5AppId = (String) intent.getExtras().get("appid");
                    if (TextUtils.isEmpty(h5AppId) || !h5AppId.equals(adInfo.appId)) {
                        AdLog.logWarn("H5_PAGE_FINISHED broadcast:no h5appid");
                        continue;
                    }
                } else {
                    String h5Url = (String) intent.getExtras().get("url");
                    if (TextUtils.isEmpty(h5Url) || !h5Url.equals(adInfo.targetUrl)) {
                        AdLog.logWarn("H5_PAGE_FINISHED broadcast:no url");
                        continue;
                    }
                }


                if (!adInfo.readyShown) {
                    adInfo.readyShown = true;
                    AdLog.logDebug("H5_PAGE_FINISHED broadcast readyshow " + adInfo.spaceInfo.spaceCode);
                    continue;
                } else {
                    AdLog.logDebug("H5_PAGE_FINISHED broadcast show " + adInfo.spaceInfo.spaceCode);
                    DelayShowWebViewTrigger.showWebAd(adInfo);
                    adInfo.done = true;

                }
            }
        } else {
            AdLog.logWarn("H5_PAGE_FINISHED broadcast:no param");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The order of the state array matters, because ReceiverAroundClosure reads the intent
        // from index 2.
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        Object[] state = new Object[] { this, context, intent, joinPoint };
        aspectCenter.doAspect(new ReceiverAroundClosure(state).linkClosureAndJoinPoint(69648));
    }


}
