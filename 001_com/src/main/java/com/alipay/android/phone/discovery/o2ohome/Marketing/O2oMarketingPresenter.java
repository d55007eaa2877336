/*
 * Drives the home page's marketing mask and tab hot-point badge for one Activity. initIndicatorBiz
 * subscribes to three route message types and builds an O2oMaskAndTabProcess and its hot-point
 * rules from the two callbacks. It then registers the syncs after a 3 or 5 second scheduled delay,
 * or at once if no scheduler service is found. Route messages and lifecycle calls are forwarded to
 * the process behind null checks, and onRefresh also waits for mIsInitialized, which turns true
 * only once the syncs are registered. onDestroy sets a volatile flag that makes a still-pending
 * delayed registration do nothing.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.discovery.o2ohome.model.RouteMsgHomePageRendered;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class O2oMarketingPresenter implements IRouteCallback<BaseRouteMessage> {
    public static final String TAG = "O2oMarketingPresenter";
    Activity context;
    /**
     * Starts false and flips to true only after both the hot-point sync and the Alipass sync have
     * been registered; onRefresh does nothing while it is false.
     */
    AtomicBoolean mIsInitialized;
    /**
     * Written by onDestroy and read inside the scheduled task, so volatile makes the write visible
     * to whatever thread runs that task.
     */
    private volatile boolean mIsDestroyed;
    private ILorrezoCallback mLorrezoCallback;
    private IMarketingCallBack mMarketingCallBack;
    private O2OTabHotPoint o2OTabAdvertRules;
    O2oMaskAndTabProcess o2oMaskAndTabProcess;

    /**
     * Told when the mask request has received the mask ad, with its Maya content if it has one.
     */
    public interface IReceiveCdpCallBack {
        public void onReceiveO2OMask(SpaceObjectInfo spaceObjectInfo, MayaContent mayaContent);
    }

    public O2oMarketingPresenter(Activity context) {
        this.context = context;
        this.mIsInitialized = new AtomicBoolean(false);
    }

    public void setCallback(ILorrezoCallback iLorrezoCallback, IMarketingCallBack iMarketingCallBack) {
        this.mLorrezoCallback = iLorrezoCallback;
        this.mMarketingCallBack = iMarketingCallBack;
    }

    public void initIndicatorBiz() {
        subscribeEventMsg();
        // setCallback must come before this: the process keeps the marketing callback passed here,
        // and the hot-point rules are built with the current Lorrezo callback.
        this.o2oMaskAndTabProcess = new O2oMaskAndTabProcess(this.context, this.mMarketingCallBack);
        this.o2OTabAdvertRules = this.o2oMaskAndTabProcess.initO2oTabHotPoint(this.mLorrezoCallback);
        // When the scheduler service cannot be found, the registration below runs synchronously on
        // the calling thread.
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        if (taskScheduleService != null) {
            // Defer sync registration; low-end devices wait longer
            taskScheduleService.schedule(new Runnable() {
                @Override
                public void run() {
                    // If the presenter was destroyed during the delay, registration is skipped and
                    // mIsInitialized stays false.
                    if (O2oMarketingPresenter.this.mIsDestroyed) {
                        return;
                    }
                    O2oMarketingPresenter.this.registerIndicatorSync();
                    AlipassMsgSyncProcessor.getInstance().registerSync();
                    // compareAndSet(false, true) sets the flag once; any later call finds it
                    // already true and leaves it unchanged.
                    O2oMarketingPresenter.this.mIsInitialized.compareAndSet(false, true);
                }
            }, "o2o_marketing_presenter_delay", AlipayUtils.isLowEndDevice() ? 5 : 3, TimeUnit.SECONDS);
            return;
        }
        registerIndicatorSync();
        AlipassMsgSyncProcessor.getInstance().registerSync();
        this.mIsInitialized.compareAndSet(false, true);
    }

    private void subscribeEventMsg() {
        Class[] messageTypes = {BaseRouteMessage.class, RouteMsgHomePageRendered.class, AlipassMaskMessage.class};
        // The bound 3 matches the array length here and in unSubscribeEventMsg, so adding a type
        // means updating both the lists and the counts.
        for (int i = 0; i < 3; i++) {
            RouteManager.getInstance().subscribe(messageTypes[i], TAG, this);
        }
    }

    private void unSubscribeEventMsg() {
        Class[] messageTypes = {BaseRouteMessage.class, RouteMsgHomePageRendered.class, AlipassMaskMessage.class};
        for (int i = 0; i < 3; i++) {
            // Uses the same types and TAG as subscribeEventMsg, so every subscription made there
            // is removed.
            RouteManager.getInstance().unSubscribe(messageTypes[i], TAG, this);
        }
    }

    public boolean isMarketingVisible() {
        // True only when the process exists, it has a mask, and that mask reports it has been
        // opened.
        return this.o2oMaskAndTabProcess != null && this.o2oMaskAndTabProcess.getO2oMask() != null && this.o2oMaskAndTabProcess.getO2oMask().isHasOpenMask();
    }

    @Override
    public void onRouteMessage(BaseRouteMessage baseRouteMessage) {
        // On a home-render message the tab advert is queried again only when the city id differs,
        // ignoring case, from the last adcode. For example, a city id equal to the stored adcode
        // skips the query, but onNotifyRefreshFinished still runs.
        if (TextUtils.equals(baseRouteMessage.getIdentifier(), "ROUTE_UI_MAIN_FRAGMENT_RENDERED")) {
            if (baseRouteMessage instanceof RouteMsgHomePageRendered) {
                RouteMsgHomePageRendered routeMsgHomePageRendered = (RouteMsgHomePageRendered) baseRouteMessage;
                if (routeMsgHomePageRendered != null && !StringUtils.equalsIgnoreCase(routeMsgHomePageRendered.mCityId, O2OAdvertDataProcessor.getInstance().getLastAdcode())) {
                    O2OAdvertDataProcessor.getInstance().queryO2OTabAdvert(routeMsgHomePageRendered.mCityId, true);
                }
                onNotifyRefreshFinished();
            }
        } else if (TextUtils.equals(baseRouteMessage.getIdentifier(), "ROUTE_UI_CLOSE_INLAND_MASK") || TextUtils.equals(baseRouteMessage.getIdentifier(), "ROUTE_UI_SWITCH_TO_INTERNATIONAL_PAGE")) {
            if (this.o2oMaskAndTabProcess != null) {
                this.o2oMaskAndTabProcess.cancelMask();
            }
        } else if (baseRouteMessage instanceof AlipassMaskMessage) {
            AlipassMaskMessage alipassMaskMessage = (AlipassMaskMessage) baseRouteMessage;
            if (this.o2oMaskAndTabProcess != null && alipassMaskMessage.kbRedMindResult != null) {
                this.o2oMaskAndTabProcess.sendALipassMsg(alipassMaskMessage.kbRedMindResult);
            }
        } else if (StringUtils.equalsIgnoreCase(baseRouteMessage.getIdentifier(), "ROUTE_UI_CLOSE_ALIPASS_MASK")) {
            if (this.o2oMaskAndTabProcess != null) {
                // new Handler() binds to the looper of the calling thread. One second later the
                // cancel is dropped if the activity is null or finishing; otherwise runOnUiThread
                // makes cancelMask run on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (O2oMarketingPresenter.this.context == null || O2oMarketingPresenter.this.context.isFinishing()) {
                            return;
                        }
                        O2oMarketingPresenter.this.context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                O2oMarketingPresenter.this.o2oMaskAndTabProcess.cancelMask();
                            }
                        });
                    }
                }, 1000L);
            }
        } else if (TextUtils.equals(baseRouteMessage.getIdentifier(), "ROUTE_UI_MAIN_PAGE_ERROR") && this.o2oMaskAndTabProcess != null) {
            // A main page error clears the mask rather than cancelling it.
            this.o2oMaskAndTabProcess.clearMask();
        }
    }

    public void registerIndicatorSync() {
        if (this.o2OTabAdvertRules != null) {
            this.o2OTabAdvertRules.receiveHotPointSync();
        }
    }

    public void onNotifyRefreshFinished() {
        if (this.mMarketingCallBack == null || this.mLorrezoCallback == null || this.o2oMaskAndTabProcess == null) {
            return;
        }
        // Passes two facts to the process: whether the home page has content and whether the
        // Lorrezo tab is visible.
        this.o2oMaskAndTabProcess.onReturn(this.mMarketingCallBack.hasContent(), this.mLorrezoCallback.isLorrezoTabVisible());
    }

    public void onRefresh() {
        // compareAndSet(true, true) works here as a read. It is true only after initialization has
        // finished and never changes the value.
        if (this.mIsInitialized.compareAndSet(true, true) && O2OAdvertDataProcessor.getInstance().isNeedRpcRequest()) {
            if (this.o2oMaskAndTabProcess != null) {
                this.o2oMaskAndTabProcess.cancelMask();
            }
            if (this.mLorrezoCallback != null && !this.mLorrezoCallback.isLorrezoTabVisible()) {
                // The advert is queried with an empty city id and a false flag, and only while the
                // Lorrezo tab is hidden.
                O2OAdvertDataProcessor.getInstance().queryO2OTabAdvert("", false);
            }
        }
    }

    public void onReturn() {
        if (this.mMarketingCallBack == null || this.o2oMaskAndTabProcess == null) {
            return;
        }
        // This overload passes the Lorrezo callback itself rather than its visibility; the
        // callback is not null-checked here, so it is handed on as it is.
        this.o2oMaskAndTabProcess.onReturn(this.mMarketingCallBack.hasContent(), this.mLorrezoCallback);
    }

    public void onResume() {
        // A pending badge message is cleared to BadgeStyle.NONE, and the hot-point rules are then
        // told through feedback.
        if (this.mLorrezoCallback.isTabBadgeHasMessage()) {
            this.mLorrezoCallback.setTabBadgeStyle(BadgeStyle.NONE, "");
            if (this.o2OTabAdvertRules != null) {
                this.o2OTabAdvertRules.feedback();
            }
        }
        if (this.o2oMaskAndTabProcess != null && this.mMarketingCallBack != null) {
            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "show mask if have redhot");
            }
            // The mask is requested whenever the process and the marketing callback both exist;
            // hasContent is left for showMask to weigh.
            this.o2oMaskAndTabProcess.showMask(this.mMarketingCallBack.hasContent());
        } else if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG, "not show mask when HomePageHasContent false");
        }
        // The advert processor is told of every resume, whichever branch ran above.
        O2OAdvertDataProcessor.getInstance().onHomePageResume();
    }

    public void onDestroy() {
        // Set before unsubscribing so that a delayed registration task still pending sees the flag
        // and exits.
        this.mIsDestroyed = true;
        unSubscribeEventMsg();
        if (this.o2OTabAdvertRules != null) {
            this.o2OTabAdvertRules.unregisterHotPoint();
        }
    }

    public String getMarketingAdId() {
        if (this.o2oMaskAndTabProcess == null || this.o2oMaskAndTabProcess.getO2oMask() == null) {
            // Returns an empty string, never null, when there is no process or no mask.
            return "";
        }
        return this.o2oMaskAndTabProcess.getO2oMask().getObjectId();
    }
}
