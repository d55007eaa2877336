/*
 * Coordinates the marketing badge on the lorrezo tab and the full-screen masks shown over the home
 * page, using ad data held by the O2oMaskRequest singleton. initIndicatorBiz starts a delayed
 * queryAdvert. That call subscribes this object to route messages, installs the callback that
 * turns each ad reply into a tab badge, and fires the first request. Lifecycle calls (onResume,
 * onReturn, route messages) then run refreshBadgeAndMask, which checks the cached ad, drops it if
 * invalid, and passes it to showMaskWrap. showMaskWrap chooses between the tab mask and a channel
 * mask named by a space code set through setMaskSpaceCode.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.discovery.o2ohome.model.RouteMsgHomePageRendered;
import com.alipay.android.phone.o2o.maya.Maya;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OAdvertMaskService;
import com.alipay.android.phone.o2o.o2ocommon.ui.CityHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 蒙层统一管理
 */
public class O2oMarketingPresenter implements IRouteCallback<BaseRouteMessage> {
    /**
     * Host activity; the badge callback reads isFinishing on it, and it is passed to both mask
     * views and to Maya.
     */
    Activity activity;
    /**
     * Tab host callback, used to read tab visibility and content and to set the badge;
     * refreshBadgeAndMask and the foreground branch check it for null before use.
     */
    ILorrezoCallback lorrezoCallback;
    /**
     * Created lazily by getLorrezoMask, so onDestroy and closeMasksOnError null-check it before
     * closing.
     */
    private O2oMaskLorrezo lorrezoMask;
    /**
     * Created on first use in showMaskWrap, once a channel space code has a matching SpaceInfo.
     */
    private O2oMaskChannel channelMask;  // 频道蒙层

    /**
     * Empty means the lorrezo tab mask; a non-empty code from setMaskSpaceCode asks showMaskWrap
     * to try that channel's mask first, and is reset to empty once handled.
     */
    private String maskSpaceCode = "";

    /**
     * Subscriber key passed to RouteManager; subscribe and unSubscribe must use the same key.
     */
    public static final String TAG = "O2oMarketingPresenter";

    // 红点管理器
    O2oGoTonePresenter goTonePresenter;

    /**
     * Becomes true only at the end of queryAdvert, so foreground messages trigger a badge refresh
     * only after the first ad query has been set up.
     */
    private AtomicBoolean refreshPending;

    /**
     * Only stores references and builds the go-tone presenter; no badge work starts until
     * initIndicatorBiz is called.
     */
    public O2oMarketingPresenter(Activity activity, ILorrezoCallback lorrezoCallback) {
        this.activity = activity;
        this.lorrezoCallback = lorrezoCallback;
        this.refreshPending = new AtomicBoolean(false);

        // 初始化红点和tab
        this.goTonePresenter = new O2oGoTonePresenter(activity, lorrezoCallback);
    }

    /**
     * Implemented in queryAdvert; receives the first space object of an ad reply (or null when
     * there is none) plus its parsed Maya content, if any.
     */
    public interface IReceiveCdpCallBack {
        public void onReceiveO2OMask(SpaceObjectInfo spaceObjectInfo, MayaContent mayaContent);
    }

    /**
     * Registers go-tone first so its priority is known before any ad badge is considered.
     */
    public void initIndicatorBiz() {

        goTonePresenter.register();

        // 延迟查询cdp广告，低端机延迟更久
        TaskScheduleService taskschedule = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        // With no scheduler the query runs at once and passes an empty city id instead of the home
        // district code.
        if (taskschedule != null) {
            // Delay in milliseconds before the first ad query: 3800 normally, 6200 when the log
            // context reports a low-end device.
            long delayTime = 3800;
            if (LoggerFactory.getLogContext().isLowEndDevice()) {
                delayTime = 6200;
            }
            taskschedule.schedule(new Runnable() {
                @Override
                public void run() {
                    String curCityId = CityHelper.getHomeDistrictCode();
                    queryAdvert(curCityId);
                }
            }, "o2o_marketing_presenter_delay", delayTime, TimeUnit.MILLISECONDS);
        } else {

            queryAdvert("");
        }
    }

    /**
     * 查询cdp广告
     */
    final void queryAdvert(String curCityId) {

        /**
         * 监听路由消息和首页渲染完成消息
         */
        Class[] clazz = {
                BaseRouteMessage.class,
                RouteMsgHomePageRendered.class,
        };
        // Both message types go to the same onRouteMessage; onDestroy removes exactly this set.
        for (Class clz : clazz) {
            RouteManager.getInstance().subscribe(clz, TAG, this);
        }

        // 设置cdp广告的回调，负责cdp广告的红点展示
        O2oMaskRequest.getInstance().setCdpCallBack(new IReceiveCdpCallBack() {
            @Override
            public void onReceiveO2OMask(SpaceObjectInfo maskSpaceInfo, MayaContent maya) {
                // A null object means the reply held no ad, handled by the else branch that clears
                // a badge not owned by go-tone.
                if (maskSpaceInfo != null) {
                    // 如果大于gotoneprority, 不显示红点
                    if (goTonePresenter.getGoTonePriority() >= goTonePresenter.getCdpPriority() || activity == null || activity.isFinishing()) {
                        return;
                    }

                    final String adid = maskSpaceInfo.objectId;
                    Map<String, Object> adInfoMap = new HashMap<String, Object>();  // 埋点数据
                    adInfoMap.put("adid", adid);
                    // The title records which ad form produced the badge: Maya content or a plain
                    // CDP object.
                    adInfoMap.put("title", maya != null ? "maya" : "cdp");

                    // With Maya content the badge style comes from the Maya type; otherwise it
                    // comes from the raw content string of the object.
                    if (maya != null) {
                        BadgeStyle badgeStyle = O2oMaskUtils.getBadgeStyle(maya.type);
                        // A badge is set only while the tab is not in front; in front, a non-NONE
                        // style is logged and monitored as not shown.
                        if (!lorrezoCallback.isLorrezoTabVisible()) {  // 口碑不在最前端
                            // 更新红点
                            badgeStyle = O2oMaskUtils.getBadgeStyle(maya.type);
                            lorrezoCallback.setTabBadgeStyle(badgeStyle, adInfoMap);
                            if (badgeStyle != BadgeStyle.NONE) {
                                O2oMaskUtils.spmExposeRedPoint(activity, adid, true, maya.type);
                            }
                        } else {  // 口碑在最前端
                            if (badgeStyle != BadgeStyle.NONE) {
                                // monitor
                                O2OLog.getInstance().info("o2omask", "cdp广告 在口碑首页不显示红点");
                                O2oMaskUtils.monitorRedPointNoShow(adid);
                            }
                        }
                    } else {  // 老的cdp
                        BadgeStyle badgeStyle = O2oMaskUtils.getBadgeStyle(maskSpaceInfo.content);
                        // Same visibility rule as the Maya branch, with the exposure event flagged
                        // as non-Maya.
                        if (!lorrezoCallback.isLorrezoTabVisible()) {  // 口碑不在最前端
                            // 更新红点
                            lorrezoCallback.setTabBadgeStyle(badgeStyle, adInfoMap);
                            if (badgeStyle != BadgeStyle.NONE) {
                                // spm exposure RedPoint
                                O2oMaskUtils.spmExposeRedPoint(activity, adid, false, maskSpaceInfo.content);
                            }
                        } else {
                            if (badgeStyle != BadgeStyle.NONE) {
                                // monitor
                                O2OLog.getInstance().info("o2omask", "当前在口碑首页不显示红点");
                                O2oMaskUtils.monitorRedPointNoShow(adid);
                            }
                        }
                    }
                } else {
                    // 红点不是来自go tone的时候，清除红点
                    if (lorrezoCallback != null && !O2oMaskUtils.isTabBadgeFromGoTone(lorrezoCallback)) {
                        lorrezoCallback.setTabBadgeStyle(BadgeStyle.NONE, null);
                    }
                }
            }
        });

        // 请求cdp广告
        O2oMaskRequest.getInstance().queryO2OTabAdvert(curCityId);
        // Only flips false to true; repeated calls leave it true.
        refreshPending.compareAndSet(false, true);
    }

    private O2oMaskLorrezo getLorrezoMask() {
        if (lorrezoMask == null) {
            lorrezoMask = new O2oMaskLorrezo(activity);
        }
        return lorrezoMask;
    }


    /**
     * Reports the mask-opened flag of the shared request singleton, not the state of the two mask
     * views held here.
     */
    public boolean isMarketingVisible() {
        if (O2oMaskRequest.getInstance().mIsMaskOpened) {
            return true;
        }
        return false;
    }

    /**
     * Undoes queryAdvert and initIndicatorBiz, then closes any mask that was created.
     */
    public void onDestroy() {
        Class[] clazz = {
                BaseRouteMessage.class,
                RouteMsgHomePageRendered.class,
        };
        for (Class aClass : clazz) {
            RouteManager.getInstance().unSubscribe(aClass, TAG, this);
        }

        goTonePresenter.unregister();

        if (lorrezoMask != null) {
            lorrezoMask.closeMask();
        }
        if (channelMask != null) {
            channelMask.closeMask();
        }
    }

    public void onPause() {
        // Clearing this flag lets a later onReturn or home-rendered message refresh the badge and
        // mask again.
        O2oMaskRequest.getInstance().mLimitShowMask = false;
        // When another tab is on top, the Maya view is removed and a close message is posted to
        // the mask activity; otherwise Maya is only stopped so it can resume on the same tab.
        if (lorrezoCallback != null && !lorrezoCallback.isLorrezoTabTop()) { // 口碑不在最前面时，移除maya视图并关闭蒙层
            O2OLog.getInstance().info("o2omask", "cdp广告 onPause removeMayaView, post-MessageCloseMask");
            Maya.getInstance().removeMayaView(activity);
            RouteManager.getInstance().post(new MessageCloseMask(true), "O2oMaskActivity");
        }else{// 口碑在最前面时，仅停止maya
            O2OLog.getInstance().info("o2omask", "cdp广告 onPause stopMayaView");
            Maya.getInstance().onActivityStopped(activity);
        }
    }

    public void onResume() {
        O2OLog.getInstance().info("o2omask", "cdp广告 onResume");
        refreshBadgeAndMask();  // 刷新红点和蒙层
    }

    public void onReturn() {
        // Skipped while the request singleton limits mask display; onPause resets that limit.
        if (!O2oMaskRequest.getInstance().mLimitShowMask) {
            O2OLog.getInstance().info("o2omask", "cdp广告 onReturn");
            refreshBadgeAndMask(); // 刷新红点和蒙层
            O2oMaskRequest.getInstance();
        }
    }

    /**
     * 更新红点和蒙层
     */
    private void refreshBadgeAndMask() {

        // 清除gotone红点
        goTonePresenter.clearBadgeStyle();

        // Go-tone is cleared even when there is no tab callback; everything after needs the
        // callback.
        if (lorrezoCallback == null) {
            return;
        }

        // Both flags are read before the message badge is cleared below, so later checks see the
        // badge as it stood on entry.
        boolean isBadgeFromGoTone = O2oMaskUtils.isTabBadgeFromGoTone(lorrezoCallback);
        boolean isBadgeHasMsg = O2oMaskUtils.isTabBadgeHasMessage(lorrezoCallback);
        if (isBadgeHasMsg) {
            lorrezoCallback.setTabBadgeStyle(BadgeStyle.NONE, null);
        }

        SpaceInfo curMaskSpaceInfo = O2oMaskRequest.getInstance().getCurMaskSpaceInfo();
        // checkSpaceInfo returns null for data it rejects; a non-null current value that becomes
        // null is treated as invalid and dropped from the cache.
        SpaceInfo maskSpaceInfo = O2oMaskRequest.checkSpaceInfo(curMaskSpaceInfo); // 非法数据去掉

        if (curMaskSpaceInfo != null && maskSpaceInfo == null) { // curMaskSpaceInfo非法
            // monitor
            O2oMaskUtils.monitorMaskInvalid(O2oMaskRequest.getObjectId(curMaskSpaceInfo));
            O2oMaskRequest.getInstance().clearSpaceInfo();
        }

        if (maskSpaceInfo != null) {
            // Runs only when a non-go-tone badge with a message was showing and the tab has
            // content.
            if (!isBadgeFromGoTone && isBadgeHasMsg && lorrezoCallback.isTabHasContent()) {
                MayaContent mayaContent = O2oMaskUtils.checkMayaMask(maskSpaceInfo.spaceObjectList.get(0));
                // Since && binds tighter than ||, this reads as (Maya content present but its maya
                // field null) or (no Maya content and an empty hrefUrl); either way the ad is
                // reported and the cache cleared.
                if (mayaContent != null && mayaContent.maya == null // maya内容无效
                        || mayaContent == null
                                && StringUtils.isEmpty(maskSpaceInfo.spaceObjectList.get(0).hrefUrl)) { // cdp无跳转链接
                    String adId = maskSpaceInfo.spaceObjectList.get(0).objectId;
                    O2oMaskRequest.getInstance().feedbackO2OTabAdvert(maskSpaceInfo.spaceCode, adId); // 反馈并清除本地数据
                    O2oMaskRequest.getInstance().clearSpaceInfo();
                }
            }
        }
        // The mask is shown only while the lorrezo tab is visible. An empty home page only logs,
        // and only when the ad has a link.
        if (lorrezoCallback.isLorrezoTabVisible()){
            // 展示蒙层
            if (lorrezoCallback.isTabHasContent()) {
                // May be called with null when no valid ad is cached; showMaskWrap then still
                // weighs a pending channel mask.
                showMaskWrap(maskSpaceInfo);
            } else if (maskSpaceInfo != null && StringUtils.isNotEmpty(maskSpaceInfo.spaceObjectList.get(0).hrefUrl)) {
                O2OLog.getInstance().info("o2omask", "cdp广告 首页没有内容导致不显示蒙层");
                O2oMaskUtils.monitorMaskHomePageEmpty(maskSpaceInfo.spaceObjectList.get(0).objectId);
            }
        }
    }

    /**
     * 蒙层展示入口：根据指定spacecode指定，若无指定spacecode，直接弹出蒙层
     */
    public void showMaskWrap(SpaceInfo maskSpaceInfo1) {

        // An empty maskSpaceCode means no channel was requested, so the lorrezo tab mask is used.
        if (StringUtils.isEmpty(maskSpaceCode)) {   // 口碑tab蒙层
            // No channel requested, so the tab mask receives the ad, which may be null.
            getLorrezoMask().setMask(maskSpaceInfo1);
        } else {
            O2OAdvertMaskService maskService = (O2OAdvertMaskService) AlipayUtils.getExtServiceByInterface(O2OAdvertMaskService.class);
            if (maskService != null) {
                // A channel code with no SpaceInfo, or no mask service, falls through to the tab
                // mask below.
                SpaceInfo channelMaskInfo = maskService.getSpaceInfo(maskSpaceCode);  // 指定spaceCode对应的蒙层
                if (channelMaskInfo != null) {
                    // 比较优先级
                    int maskPriority1 = maskService.getSpacePriority(maskSpaceInfo1);
                    int maskPriority2 = maskService.getSpacePriority(channelMaskInfo);
                    O2OLog.getInstance().info("o2omask", String.format("priority o2oTab(%b) %d, channel(%b) %d",
                            maskSpaceInfo1 != null, maskPriority1, channelMaskInfo != null, maskPriority2));

                    // The tab ad wins only when present and strictly higher in priority: 5 against
                    // 3 shows the tab mask, 3 against 3 keeps the channel mask.
                    if (maskSpaceInfo1 != null && maskPriority1 > maskPriority2) {
                        maskSpaceCode = "";
                        getLorrezoMask().setMask(maskSpaceInfo1);
                        return;
                    }

                    if (channelMask == null) {
                        channelMask = new O2oMaskChannel(activity);
                    }

                    // native展示了，那么maskService上面应该删除了
                    if (channelMask.displayMask(channelMaskInfo)) {
                        maskService.removeSpaceCode(maskSpaceCode);
                        maskService.feedbackClick(maskSpaceCode, channelMaskInfo.spaceObjectList.get(0).objectId);
                        maskSpaceCode = "";
                        O2oMaskRequest.getInstance().clearSpaceInfo();
                    }
                    // Returns whether or not the channel mask displayed, so the tab mask is not
                    // shown in the same pass.
                    return;
                }
            }

            // 默认走口碑首页
            maskSpaceCode = "";
            getLorrezoMask().setMask(maskSpaceInfo1);
        }
    }

    /**
     * 关闭所有蒙层并上报首页错误
     */
    private void closeMasksOnError() {
        // Both masks are closed if they exist; the current cached ad id, when there is one, is
        // then reported as a home-page error.
        if (lorrezoMask != null) {
            lorrezoMask.closeMask();
        }
        if (channelMask != null) {
            channelMask.closeMask();
        }
        SpaceObjectInfo spaceObjectInfo = O2oMaskRequest.getInstance().checkCurMaskSpaceInfo();
        if (spaceObjectInfo != null) {
            O2oMaskUtils.monitorMaskHomePageError(spaceObjectInfo.objectId);
        }
    }

    public void setMaskSpaceCode(Bundle bundle) {
        String spaceCode = bundle.getString("spaceCode");
        // A missing or empty spaceCode leaves any earlier code in place.
        if (!StringUtils.isNotEmpty(spaceCode)) {
            return;
        }
        maskSpaceCode = spaceCode;
    }

    @Override
    public void onRouteMessage(BaseRouteMessage routeMessage) {
        String name = routeMessage.getIdentifier();
        if ("ROUTE_UI_BROUGHT_TO_FOREGROUND".equals(name)) {   // 切换到前台

            // compareAndSet(true, true) succeeds only when the flag is already true and leaves it
            // unchanged, so this acts as a read of whether queryAdvert has run.
            if (refreshPending.compareAndSet(true, true)) {
                O2OLog.getInstance().info("o2omask", "onRefresh BROUGHT_TO_FOREGROUND");

                // 在口碑首页的时候，不刷新其他数据
                if (lorrezoCallback != null && !lorrezoCallback.isLorrezoTabVisible()) {

                    // cdp优先级高于gotone时更新红点
                    if (goTonePresenter.getGoTonePriority() < goTonePresenter.getCdpPriority()) {

                        // Uses the ad cached in memory; with none, a message badge is cleared
                        // together with the cache instead of being refreshed.
                        SpaceObjectInfo spaceObjectInfo = O2oMaskRequest.getInstance().checkCurMaskSpaceInfo();
                        if (spaceObjectInfo == null) { // 内存获取
                            if (O2oMaskUtils.isTabBadgeHasMessage(lorrezoCallback)) {
                                lorrezoCallback.setTabBadgeStyle(BadgeStyle.NONE, null);
                                O2oMaskRequest.getInstance().clearSpaceInfo();
                            }
                        } else {
                            MayaContent mayaContent = O2oMaskUtils.checkMayaMask(spaceObjectInfo);
                            // Badge content prefers the Maya type over the raw content string,
                            // matching the choice made in the ad callback.
                            final String content = mayaContent != null ? mayaContent.type : spaceObjectInfo.content;
                            O2OLog.getInstance().info("o2omask", "取本地cdp的内存数据显示红点 " + content);
                            // track
                            final String adid = spaceObjectInfo.objectId;
                            Map<String, Object> adInfoMap = new HashMap<String, Object>();
                            adInfoMap.put("adid", adid);
                            adInfoMap.put("title",  mayaContent != null ? "maya" : "cdp");
                            BadgeStyle badgeStyle = O2oMaskUtils.getBadgeStyle(content);
                            lorrezoCallback.setTabBadgeStyle(badgeStyle, adInfoMap);
                            // spm exposure RedPoint
                            O2oMaskUtils.spmExposeRedPoint(activity, adid, mayaContent != null, content);
                        }
                    }

                    // A new request is made only when the request singleton says so, with an empty
                    // city id.
                    if (O2oMaskRequest.getInstance().isNeedRpcRequest()) {
                        O2oMaskRequest.getInstance().queryO2OTabAdvert("");
                    }

                } else {
                    O2OLog.getInstance().info("o2omask", "onRefresh 时在口碑首页直接忽略");
                }
            }


        } else if ("ROUTE_UI_MAIN_FRAGMENT_RENDERED".equals(name)) {
            // 首页显示完毕

            if (routeMessage instanceof RouteMsgHomePageRendered) {
                O2OLog.getInstance().info("o2omask", "cdp广告 收到首页页面刷新的消息");

                RouteMsgHomePageRendered msgHomePageRendered = (RouteMsgHomePageRendered) routeMessage;
                // Each home render queries ads for the city carried by the message.
                O2oMaskRequest.getInstance().queryO2OTabAdvert(msgHomePageRendered.mCityId);

                // The badge and mask refresh runs only if the home page had no content before this
                // render and mask display is not limited.
                if (!msgHomePageRendered.isHasContentPre && !O2oMaskRequest.getInstance().mLimitShowMask) {
                    refreshBadgeAndMask();
                }
            }

        } else if ("ROUTE_UI_CLOSE_INLAND_MASK".equals(name) || "ROUTE_UI_SWITCH_TO_INTERNATIONAL_PAGE".equals(name)) {
            // 关闭蒙层
            O2OLog.getInstance().info("o2omask", "cdp广告 收到需要关闭蒙层的消息");
            // Closing inland masks and switching to the international page share the
            // close-and-report path used for page errors.
            closeMasksOnError();
        }  else if ("ROUTE_UI_MAIN_PAGE_ERROR".equals(name)) {
            // 首页刷新失败
            O2OLog.getInstance().info("o2omask", "cdp广告 收到首页的错误消息");
            closeMasksOnError();
        } else if ("ROUTE_BIZ_LOGIN_SWITCH_ACCOUNT".equals(name)) {
            // Only the go-tone badge is cleared on account switch; the cached ad data stays.
            goTonePresenter.clearBadgeStyle();
            O2OLog.getInstance().info("o2omask", "switch account. clear gotone data");
        }
    }
}
