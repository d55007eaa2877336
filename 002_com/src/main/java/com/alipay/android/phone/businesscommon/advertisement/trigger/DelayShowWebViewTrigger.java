/*
 * Holds ads that must wait for a web page inside an activity, and releases each one once page
 * events say the page is ready. addDelayedAd appends entries to the shared delayedAdList.
 * onH5Action matches page events to entries by URL or app id and passes them to checkShow.
 * H5RenderSuccessReceiver, registered when this class loads, matches render broadcasts to the same
 * entries. Entries marked done are dropped the next time onH5Action walks the list, and showing
 * means resuming the pending ad content through AdHelper.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdHelper;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 在webview内的广告使用
 */
public final class DelayShowWebViewTrigger {
    public static List<DelayedAdInfo> delayedAdList = new ArrayList<>();

    static {
        // The receiver is registered on the application-wide local broadcast manager once, when
        // this class is first loaded; nothing here unregisters it.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        if (null != manager) {
            IntentFilter filter = new IntentFilter("NEBULANOTIFY_CDPWebViewRenderSuccess");
            manager.registerReceiver(new H5RenderSuccessReceiver(), filter);
            AdLog.logDebug("DelayShowWebViewTrigger registerH5WaitBroadcast");
        }
    }

    /**
     * This only records the request; nothing is shown until a matching page event or broadcast
     * arrives. The activity is held weakly so that a pending entry does not keep a closed activity
     * alive.
     */
    public static void addDelayedAd(Activity activity, String url, SpaceInfo spaceInfo, boolean waitsForReady, String adContent, boolean matchByAppId, String appId, String pageToken) {
        DelayedAdInfo adInfo = new DelayedAdInfo();
        adInfo.adContent = adContent;
        adInfo.activityRef = new WeakReference<Object>(activity);
        adInfo.targetUrl = url;
        adInfo.spaceInfo = spaceInfo;
        adInfo.waitsForReady = waitsForReady;
        adInfo.matchByAppId = matchByAppId;
        adInfo.appId = appId;
        adInfo.pageToken = pageToken;

        delayedAdList.add(adInfo);
    }


    private static void checkShow(DelayedAdInfo adInfo, String event, H5Page h5Page, String url) {
        Activity activity;
        // A cleared reference or a finishing activity ends the entry: it is marked done and
        // removed on the next onH5Action pass.
        if ((adInfo.activityRef == null) || ((activity = (Activity)adInfo.activityRef.get()) == null) || activity.isFinishing()) {
            AdLog.logWarn("DelayShowWebViewTrigger checkShow:activity invaild");
            adInfo.done = true;
            return;
        }

        String spaceCode = adInfo.spaceInfo.spaceCode;

        AdLog.logDebug("DelayShowWebViewTrigger spaceCode:" + spaceCode + " action:" + event + " url:" + url + " page:" + h5Page);
        if ("h5PageFinished".equals(event)) {
            if (adInfo.loadError) {
                AdLog.logWarn("DelayShowWebViewTrigger H5_PAGE_FINISHED loadPageError=true,dont show view" + spaceCode);
                adInfo.done = true;
                return;
            }
            // With waitsForReady set, the first finished event only flags readiness and the second
            // one shows the ad. For example, two h5PageFinished events for the same URL show the
            // ad on the second.
            if (adInfo.waitsForReady && !adInfo.readyShown) {
                adInfo.readyShown = true;
                AdLog.logDebug("H5_PAGE_FINISHED readyshow " + spaceCode);
                return;
            }

            showWebAd(adInfo);
            adInfo.done = true;

        } else if ("h5PageError".equals(event)) {

            adInfo.done = true;
            adInfo.loadError = true;
            // On a load error the pending show for this space code is dropped, and an ad that was
            // already shown is removed from the activity.
            AdHelper.pendingShows.remove(spaceCode);
            if (adInfo.webAdShown) {
                AdLog.logDebug("DelayShowWebViewTrigger H5_PAGE_ERROR removeView " + spaceCode);
                if (AdvertisementServiceImpl.getInstance() != null) {
                    AdvertisementServiceImpl.getInstance().removeADbySpaceCode(activity, spaceCode);
                }
            }
        }
    }

    public static void onH5Action(String event, H5Page h5Page, String url) {
        if (TextUtils.isEmpty(event) || (h5Page == null) || TextUtils.isEmpty(url)) {
            return;
        }
        Iterator<DelayedAdInfo> iterator = delayedAdList.iterator();
        while (iterator.hasNext()) {
            DelayedAdInfo adInfo = iterator.next();
            // Live entries are matched by exact URL, or by the page's appId parameter when
            // matchByAppId is set. Entries already done are deleted through the iterator, which is
            // the allowed way to remove during iteration.
            if (!adInfo.done) {
                if (!adInfo.matchByAppId) {
                    if (url.equals(adInfo.targetUrl)) {
                        checkShow(adInfo, event, h5Page, url);
                    }
                } else if ((h5Page.getParams() != null)){
                    String h5AppId = h5Page.getParams().getString("appId") ;
                    if(!TextUtils.isEmpty(h5AppId)&&h5AppId.equals(adInfo.appId)) {
                        checkShow(adInfo, event, h5Page, url);
                    }
                }
            } else {
                AdLog.logDebug("DelayShowWebViewTrigger remove invaild info " + adInfo.spaceInfo.spaceCode);
                iterator.remove();
            }
        }
    }

    static void showWebAd(final DelayedAdInfo adInfo) {
        AdHelper.resumePending(adInfo.adContent);
        AdLog.logDebug("DelayShowWebViewTrigger showWebAd " + adInfo.adContent);
        adInfo.webAdShown = true;
    }


}
