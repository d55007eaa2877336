/*
 * Keeps a set of listeners, one space code each, and a map of local badge requests keyed by widget
 * id, working on top of BadgeAdManager's cached space data. When something changed,
 * setBadgeRequest stores or removes a request and re-runs queryBadgeInfo for every listener on
 * that space code. reportAction sends click feedback for matching cached objects, drops a spent
 * ONCE request, and flags in its result whether the badge may be dismissed at once. updateView
 * maps a content string onto a BadgeView style and count.
 */
package com.alipay.mobile.badgesdk.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.badgesdk.util.BadgeAdManager;
import com.alipay.mobile.badgesdk.util.BadgeLogger;
import com.alipay.mobile.badgesdk.util.ServerTimeProvider;
import com.alipay.mobile.badgesdk.api.BadgeSDKService;
import com.alipay.mobile.badgesdk.api.BadgeSDKService$ACTION;
import com.alipay.mobile.badgesdk.api.BadgeSDKService$ActionParam;
import com.alipay.mobile.badgesdk.api.BadgeSDKService$ActionResult;
import com.alipay.mobile.badgesdk.api.callback.IBadgeSpaceInfoCallback;
import com.alipay.mobile.badgesdk.api.model.BadgeInfo;
import com.alipay.mobile.badgesdk.api.model.BadgeRequest;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class BadgeSDKServiceImpl extends BadgeSDKService {
    /**
     * A copy-on-write set lets notification loops run while listeners are added or removed, and it
     * keeps an equal listener from being added twice.
     */
    private Set<IBadgeSpaceInfoCallback> mListeners = new CopyOnWriteArraySet();
    /**
     * Holds at most one local request per widget; setBadgeRequest replaces or removes entries, and
     * reportAction removes ONCE entries on click.
     */
    Map<Long, BadgeRequest> mLocalBadgeRequests = new ConcurrentHashMap();

    public BadgeSDKServiceImpl() {
        BadgeLogger.info("BadgeSDKService create");
    }

    /**
     * Shapes a local request like a server badge object. The id is the prefix plus the widget id,
     * and priority 0 becomes 300.
     */
    final SpaceObjectInfo createLocalBadgeAd(BadgeRequest badgeRequest) {
        SpaceObjectInfo spaceObjectInfo = new SpaceObjectInfo();
        spaceObjectInfo.objectId = BadgeRequest.LOCAL_BADGE_ADID_PREFIX + badgeRequest.widgetId;
        spaceObjectInfo.widgetId = String.valueOf(badgeRequest.widgetId);
        spaceObjectInfo.content = badgeRequest.content;
        spaceObjectInfo.priority = badgeRequest.priority == 0 ? 300 : badgeRequest.priority;
        spaceObjectInfo.gmtStart = badgeRequest.gmtStart;
        spaceObjectInfo.gmtEnd = badgeRequest.gmtEnd;
        spaceObjectInfo.contentType = "BADGE";
        spaceObjectInfo.behaviors = new ArrayList();
        SpaceObjectBehavior spaceObjectBehavior = new SpaceObjectBehavior();
        spaceObjectBehavior.behavior = "CLOSE_AFTER_CLICK";
        spaceObjectBehavior.showTimes = 1;
        spaceObjectInfo.behaviors.add(spaceObjectBehavior);
        spaceObjectInfo.clickRealtimeReport = true;
        BadgeLogger.info("createLocalBadgeAd " + spaceObjectInfo);
        return spaceObjectInfo;
    }

    /**
     * Each listener whose space code matches gets its own fresh query; TextUtils.equals tolerates
     * a null on either side.
     */
    private void notifyDataListeners(String spaceCode) {
        for (IBadgeSpaceInfoCallback iBadgeSpaceInfoCallback : this.mListeners) {
            if (TextUtils.equals(spaceCode, iBadgeSpaceInfoCallback.getSpaceCode())) {
                BadgeLogger.info("notifyDataListeners spaceCode:" + spaceCode);
                queryBadgeInfo(iBadgeSpaceInfoCallback);
            }
        }
    }

    /**
     * Shared by both public reportAction overloads; success is always true and the map is only
     * logged. FAST_RETURN_DISMISS_BADGE is added unless a cached server object for this widget or
     * a local ALWAYS request keeps the badge.
     */
    private BadgeSDKService$ActionResult reportAction(BadgeSDKService$ACTION badgeAction, String spaceCode, long widgetId, Map map) {
        boolean hasAlwaysBadge;
        BadgeLogger.info("reportAction action:" + badgeAction + " spaceCode:" + spaceCode + " widgetId:" + widgetId + " param:" + map);
        BadgeSDKService$ActionResult actionResult = new BadgeSDKService$ActionResult();
        actionResult.success = true;
        if (!TextUtils.isEmpty(spaceCode)) {
            SpaceInfo cacheSpaceInfoBySpaceCodeNoCountLimit = BadgeAdManager.getInstance().getCacheSpaceInfoBySpaceCodeNoCountLimit(spaceCode);
            BadgeLogger.info("reportAction cache SpaceInfo:" + cacheSpaceInfoBySpaceCodeNoCountLimit);
            if (cacheSpaceInfoBySpaceCodeNoCountLimit == null || cacheSpaceInfoBySpaceCodeNoCountLimit.spaceObjectList == null) {
                hasAlwaysBadge = false;
            } else {
                boolean found = false;
                // Every cached object whose widgetId string matches gets its own CLICK feedback.
                // found is never reset between objects, so one always-shown match among several is
                // enough.
                for (SpaceObjectInfo spaceObjectInfo : cacheSpaceInfoBySpaceCodeNoCountLimit.spaceObjectList) {
                    if (String.valueOf(widgetId).equals(spaceObjectInfo.widgetId)) {
                        BadgeLogger.info("reportAction action:" + badgeAction + " adid:" + spaceObjectInfo.objectId + " spaceCode:" + spaceCode);
                        BadgeAdManager.getInstance().userFeedback(spaceCode, spaceObjectInfo.objectId, AdvertisementService.Behavior.CLICK);
                        if (spaceObjectInfo.behaviors != null) {
                            Iterator<SpaceObjectBehavior> it = spaceObjectInfo.behaviors.iterator();
                            while (true) {
                                hasAlwaysBadge = found;
                                if (!it.hasNext()) {
                                    break;
                                }
                                SpaceObjectBehavior next = it.next();
                                // Anything but a single-show "close after click" behaviour keeps the badge
                                if (next == null || ("CLOSE_AFTER_CLICK".equals(next.behavior) && next.showTimes == 1)) {
                                    found = hasAlwaysBadge;
                                } else {
                                    BadgeLogger.info("reportAction find alwaysBadge ad:" + spaceObjectInfo);
                                    // For example, CLOSE_AFTER_CLICK with showTimes 2 ends up here
                                    // and marks the widget as always shown.
                                    found = true;
                                }
                            }
                        }
                    }
                }
                hasAlwaysBadge = found;
            }
            // Local requests are checked after the server objects, so a local ALWAYS request can
            // only turn the flag on, never off.
            BadgeRequest badgeRequest = this.mLocalBadgeRequests.get(Long.valueOf(widgetId));
            if (badgeRequest != null) {
                // The click spends a ONCE request: it is removed first, then reported as local
                // feedback under the prefixed id, which is the same id that createLocalBadgeAd
                // builds.
                if (badgeRequest.type == BadgeRequest.Type.ONCE) {
                    BadgeRequest removed = this.mLocalBadgeRequests.remove(Long.valueOf(widgetId));
                    String adid = BadgeRequest.LOCAL_BADGE_ADID_PREFIX + widgetId;
                    BadgeAdManager.getInstance().userFeedbackForLocalBadge(AdvertisementService.Behavior.CLICK, spaceCode, adid);
                    BadgeLogger.info("reportAction local badge action:" + badgeAction + " adid:" + adid + " spaceCode:" + spaceCode);
                    // Listeners on the same space code receive the removed request itself rather
                    // than a re-query; the flag keeps whatever value the server objects gave it.
                    for (IBadgeSpaceInfoCallback iBadgeSpaceInfoCallback : this.mListeners) {
                        if (TextUtils.equals(spaceCode, iBadgeSpaceInfoCallback.getSpaceCode())) {
                            BadgeLogger.info("reportAction notify listener:" + spaceCode + " hash:" + iBadgeSpaceInfoCallback.hashCode());
                            iBadgeSpaceInfoCallback.localBadgeClickedToDismiss(removed);
                        }
                    }
                } else {
                    BadgeLogger.info("reportAction find local alwaysBadge:" + badgeRequest);
                    hasAlwaysBadge = true;
                }
            }
        } else {
            hasAlwaysBadge = false;
        }
        // Without an always-shown badge the caller may dismiss the badge right away
        if (!hasAlwaysBadge) {
            actionResult.param = new HashMap();
            actionResult.param.put(BadgeSDKService$ActionParam.FAST_RETURN_DISMISS_BADGE, "true");
        }
        return actionResult;
    }

    @Override
    public boolean addDataListener(IBadgeSpaceInfoCallback iBadgeSpaceInfoCallback) {
        // Listeners without a space code are refused because queries and notifications match on
        // it. The call also returns false when the listener is already registered.
        if (iBadgeSpaceInfoCallback == null || TextUtils.isEmpty(iBadgeSpaceInfoCallback.getSpaceCode())) {
            BadgeLogger.warn("addDataListener: callback or spaceCode is null " + iBadgeSpaceInfoCallback);
            return false;
        }
        boolean add = this.mListeners.add(iBadgeSpaceInfoCallback);
        BadgeLogger.info("addDataListener:" + iBadgeSpaceInfoCallback.getSpaceCode() + " hash:" + iBadgeSpaceInfoCallback.hashCode());
        return add;
    }

    @Override
    public BadgeView createView(Context context, BadgeInfo badgeInfo) {
        // The view comes back even when updateView fails; for example, empty content leaves it
        // unstyled.
        BadgeView badgeView = new BadgeView(context);
        updateView(badgeView, badgeInfo);
        return badgeView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        BadgeLogger.info("onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        BadgeLogger.info("onDestroy");
    }

    @Override
    public void queryBadgeInfo(IBadgeSpaceInfoCallback iBadgeSpaceInfoCallback) {
        if (iBadgeSpaceInfoCallback != null) {
            String spaceCode = iBadgeSpaceInfoCallback.getSpaceCode();
            if (!TextUtils.isEmpty(spaceCode)) {
                BadgeLogger.info("queryBadgeInfo spaceCode:" + spaceCode + " validWidgetIdList:" + iBadgeSpaceInfoCallback.getValidWidgetIdList());
                BadgeAdManager.getInstance().getSpaceInfoByCode(spaceCode, new SpaceInfoQueryCallback(this, spaceCode, iBadgeSpaceInfoCallback));
                return;
            }
        }
        BadgeLogger.warn("queryBadgeInfo: callback or spaceCode is null, callback: " + iBadgeSpaceInfoCallback);
    }

    @Override
    public boolean removeDataListener(IBadgeSpaceInfoCallback iBadgeSpaceInfoCallback) {
        if (iBadgeSpaceInfoCallback != null) {
            boolean remove = this.mListeners.remove(iBadgeSpaceInfoCallback);
            BadgeLogger.info("removeDataListener: spaceCode:" + iBadgeSpaceInfoCallback.getSpaceCode() + " hash:" + iBadgeSpaceInfoCallback.hashCode() + " success:" + remove);
            return remove;
        }
        BadgeLogger.warn("removeDataListener: callback is null");
        return false;
    }

    @Override
    public BadgeSDKService$ActionResult reportAction(BadgeSDKService$ACTION badgeAction, BadgeInfo badgeInfo, Map map) {
        if (badgeInfo != null) {
            return reportAction(badgeAction, badgeInfo.spaceCode, badgeInfo.widgetId, map);
        }
        return null;
    }

    @Override
    public void reportAction(BadgeSDKService$ACTION badgeAction, BadgeInfo badgeInfo) {
        if (badgeInfo != null) {
            reportAction(badgeAction, badgeInfo.spaceCode, badgeInfo.widgetId, null);
        }
    }

    @Override
    public void setBadgeRequest(BadgeRequest badgeRequest, boolean notifyListeners) {
        if (badgeRequest == null || TextUtils.isEmpty(badgeRequest.spaceCode) || badgeRequest.widgetId == 0) {
            BadgeLogger.warn("setBadgeRequest: request or spaceCode or widgetId is null");
            return;
        }
        long widgetId = badgeRequest.widgetId;
        boolean isEmpty = TextUtils.isEmpty(badgeRequest.content);
        BadgeLogger.info("setBadgeRequest request:" + badgeRequest + " removeMode:" + isEmpty + " notifyListeners:" + notifyListeners);
        if (!isEmpty) {
            // This comparison runs before the times and the type default are set, and equals
            // ignores only the times. So a repeat call with type null does not match a stored ONCE
            // request and still notifies.
            BadgeRequest previous = this.mLocalBadgeRequests.get(Long.valueOf(widgetId));
            if (previous != null && previous.equals(badgeRequest)) {
                BadgeLogger.info("setBadgeRequest set same info,cancel notify");
                notifyListeners = false;
            }
            // A server time of -1 is stored as 0; gmtEnd then becomes Long.MAX_VALUE, so there is
            // no end time.
            badgeRequest.gmtStart = ServerTimeProvider.now();
            if (badgeRequest.gmtStart == -1) {
                badgeRequest.gmtStart = 0;
                BadgeLogger.warn("setBadgeRequest getServerTime fail,set gmtStart 0,request:" + badgeRequest);
            }
            badgeRequest.gmtEnd = Long.MAX_VALUE;
            if (badgeRequest.type == null) {
                badgeRequest.type = BadgeRequest.Type.ONCE;
            }
            // Even an equal request replaces the stored one, which keeps the newer gmtStart.
            this.mLocalBadgeRequests.put(Long.valueOf(widgetId), badgeRequest);
        } else {
            // Removing a widget that had no local request changes nothing, so no notification goes
            // out.
            boolean removed = this.mLocalBadgeRequests.remove(Long.valueOf(widgetId)) != null;
            BadgeLogger.info("setBadgeRequest remove " + widgetId + " success:" + removed);
            if (!removed) {
                BadgeLogger.info("setBadgeRequest remove fail,cancel notify");
                notifyListeners = false;
            }
        }
        if (notifyListeners) {
            // Uses the incoming request's space code, which may differ from that of a request just
            // removed.
            notifyDataListeners(badgeRequest.spaceCode);
        }
    }

    @Override
    public boolean updateView(BadgeView badgeView, BadgeInfo badgeInfo) {
        boolean z = true;
        if (badgeView == null || badgeInfo == null || TextUtils.isEmpty(badgeInfo.content)) {
            return false;
        }
        // Named styles from BadgeStyle.fromString win; the "." and literal checks, then a number,
        // are tried only when it returns null.
        BadgeStyle style = BadgeStyle.fromString(badgeInfo.content);
        if (style != null) {
            badgeView.setStyleAndMsgCount(style, 1);
            return z;
        } else if (".".equals(badgeInfo.content)) {
            badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
            return z;
        } else if ("惠".equals(badgeInfo.content)) {
            badgeView.setStyleAndMsgCount(BadgeStyle.HUI, 1);
            return z;
        } else {
            try {
                // A number shows as NUM with that count, so "5" gives count 5; other text such as
                // "abc" throws and falls back to a point, returning false.
                int parseInt = Integer.parseInt(badgeInfo.content);
                BadgeStyle badgeStyle = BadgeStyle.NUM;
                badgeView.setStyleAndMsgCount(badgeStyle, parseInt);
                return z;
            } catch (NumberFormatException e) {
                // Unknown content falls back to a plain red point
                BadgeLogger.error("BadgeSDKServiceImpl-createView，不合法的样式：" + badgeInfo.content + "，降级到红点");
                badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                return false;
            }
        }
    }
}
