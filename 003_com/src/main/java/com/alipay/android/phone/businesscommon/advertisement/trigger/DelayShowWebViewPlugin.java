/*
 * Holds back a web ad until its page has loaded and, on failure, undoes an ad view that was
 * already placed. interceptEvent receives h5PageFinished and h5PageError events for pageUrl; when
 * forceWaitBroadcast is set, a local broadcast receiver registered in the constructor supplies a
 * second render-success signal, and the ad is shown on whichever of the two signals arrives
 * second. Showing goes through showAd, which resumes the pending show for webAdId and sets
 * adShown, and the error path reads adShown to decide whether a view must be removed. The receiver
 * is unregistered on show, on error and in onRelease.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdHelper;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.lang.ref.WeakReference;

/**
 * 网页广告在页面加载完成（需要时再等待渲染成功广播）后才展示，加载失败时移除已插入的广告 view
 */
public class DelayShowWebViewPlugin extends H5SimplePlugin {
    String webAdId;
    String pageUrl;
    SpaceInfo spaceInfo;
    /**
     * Set by h5PageError; after that, h5PageFinished no longer shows the ad.
     */
    boolean loadPageError = false;
    boolean adShown = false;
    /**
     * When true, both the render broadcast and h5PageFinished must arrive before showing; when
     * false, h5PageFinished alone shows the ad.
     */
    boolean forceWaitBroadcast = false;
    /**
     * Marks that the first of the two signals has arrived; the broadcast receiver and
     * interceptEvent both test and set it, so their order does not matter.
     */
    boolean readyToShow = false;
    private static String renderSuccessAction = "NEBULANOTIFY_CDPWebViewRenderSuccess";
    WeakReference<Activity> activityRef;
    BroadcastReceiver broadcastReceiver;

    public DelayShowWebViewPlugin(Activity activity,
            String pageUrl,
            SpaceInfo spaceInfo,
            boolean forceWaitBroadcast,
            String webAdId) {
        this.webAdId = webAdId;
        this.activityRef = new WeakReference<>(activity);
        this.pageUrl = pageUrl;
        this.spaceInfo = spaceInfo;
        this.forceWaitBroadcast = forceWaitBroadcast;
        // Registering here, before any page event, means a render broadcast that comes earlier
        // than h5PageFinished is still counted.
        if (forceWaitBroadcast) {
            final Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            IntentFilter intentFilter = new IntentFilter(renderSuccessAction);
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    try {
                        if (intent == null || intent.getExtras() == null || intent.getExtras().get("url") == null) {
                            return;// 异常情况直接返回
                        }
                        if (!intent.getExtras().get("url").equals(DelayShowWebViewPlugin.this.pageUrl)) {
                            return;
                        }
                    } catch (Exception e) {
                        // 读取 url 出错时仍继续后续流程
                    }

                    // Example: the broadcast arrives first, sets readyToShow and waits; a later
                    // h5PageFinished then shows. If h5PageFinished came first, it already set
                    // readyToShow, so this broadcast shows.
                    if (!readyToShow) {
                        readyToShow = true;
                        AdLogger.debug("H5_PAGE_FINISHED broadcast readyshow " + DelayShowWebViewPlugin.this.spaceInfo.spaceCode);
                        return;
                    } else {
                        AdLogger.debug("H5_PAGE_FINISHED broadcast show " + DelayShowWebViewPlugin.this.spaceInfo.spaceCode);
                        unregisterRenderReceiver();
                        showAd();
                    }
                }
            };
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
            AdLogger.debug("registerWaitBroadcast " + this.spaceInfo.spaceCode);
        }
    }

    /**
     * adShown is read by the h5PageError branch to decide whether a placed view has to be cleared.
     */
    final void showAd() {
        AdHelper.resumePending(webAdId);
        AdLogger.debug("showWebAd " + webAdId);
        adShown = true;
    }

    private void unregisterRenderReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                    .unregisterReceiver(broadcastReceiver);
            // Nulling the field means repeated calls from show, error and onRelease unregister at
            // most once.
            broadcastReceiver = null;
        }
    }

    @Override
    public void onRelease() {
        unregisterRenderReceiver();
    }

    @Override
    public boolean interceptEvent(H5Event event, final H5BridgeContext bridgeContext) {
        // Events without a url param, for another url, or for a gone or finishing activity are
        // passed over untouched.
        if (event == null || event.getParam() == null || event.getParam().get("url") == null) {
            return false;
        }
        String url = event.getParam().get("url").toString();

        if (!pageUrl.equals(url)) {
            return false;
        }
        if (activityRef == null) {
            return false;
        }
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        String action = event.getAction();
        String spaceCode = spaceInfo.spaceCode;

        if ("h5PageFinished".equals(action)) {
            if (loadPageError) {
                AdLogger.error("H5_PAGE_FINISHED loadPageError=true,dont show view" + spaceCode);
                return false;
            }
            // First signal while waiting is forced: record it and leave the show to the render
            // broadcast.
            if (forceWaitBroadcast && !readyToShow) {
                readyToShow = true;
                AdLogger.debug("H5_PAGE_FINISHED readyshow " + spaceCode);
                return false;
            }
            AdLogger.debug("H5_PAGE_FINISHED " + spaceCode);
            unregisterRenderReceiver();
            showAd();
        } else if ("h5PageError".equals(action)) {
            // 没加载成功就不要后续的插入view步骤了
            AdLogger.error("H5_PAGE_ERROR " + spaceCode);
            this.loadPageError = true;
            unregisterRenderReceiver();
            // The pending entry for this space code is removed whether or not the ad had been
            // shown.
            AdHelper.pendingShows.remove(spaceCode);
            // Only an ad that was already shown has a view to undo; otherwise the flag and
            // receiver cleanup above is all that happens.
            if (adShown) {
                ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                // The placed view is found by its tag, which equals the space code, under the
                // activity's content root.
                View pitView = rootView.findViewWithTag(spaceCode);
                if (pitView == null) {
                    return false;
                }
                if (pitView instanceof APAdvertisementView) {
                    final APAdvertisementView adView = (APAdvertisementView) pitView;
                    // removeAllViews is posted with runOnUiThread, while lastShowSpaceInfo is
                    // cleared at once on the current thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            adView.removeAllViews();// 将子view全部去掉
                        }
                    });
                    adView.lastShowSpaceInfo = null;// 可以再抢入这个view
                    AdLogger.debug("H5_PAGE_ERROR removePitView " + spaceCode);
                } else {// dynamic view
                    if (pitView != null) {
                        try {
                            // Any other tagged view is treated as a dynamic ad and detached from
                            // its parent; a view with no parent is left alone.
                            final ViewGroup parent = (ViewGroup) pitView.getParent();
                            if (parent != null) {
                                final View finalView = pitView;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        parent.removeView(finalView);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            AdLogger.error("removeDynamicAd:", e);
                        }
                    }
                    AdLogger.debug("H5_PAGE_ERROR removeDynamic " + spaceCode);
                }
            }
        }
        // Every branch returns false, so no event is reported as consumed by this plugin.
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageFinished");
        filter.addAction("h5PageError");
    }
}
