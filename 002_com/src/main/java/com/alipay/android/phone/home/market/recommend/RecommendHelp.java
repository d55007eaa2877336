/*
 * Turns a server space of objects into RecommendInfo entries and then puts the ad-corner app
 * first. buildRecommendList walks the objects in order and resolves each one to an app by widgetId
 * or by an app id in bizExtInfo. addRecommendInfo fills the entry from bizExtInfo with the app as
 * fallback. The set of recorded widgetIds lets moveAdToFirst move an existing entry instead of
 * adding a second one.
 */
package com.alipay.android.phone.home.market.recommend;

import android.text.TextUtils;

import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecommendHelp {
    /**
     * appMap and excludedAppIds are read without null checks. Example: object A has widgetId a,
     * object B has no widgetId and a stage entry b, and the ad widgetId is a. A and B are added
     * and a is recorded. A then moves to the front with its spaceObject set, giving [A, B].
     */
    public static List buildRecommendList(SpaceInfo spaceInfo, SpaceObjectInfo adSpaceObject, List existingApps, Map appMap, List excludedAppIds) {
        HashSet recommendedIds = new HashSet();
        ArrayList recommendList = new ArrayList();
        // With no objects, the list stays empty, so the result holds at most the ad-corner app.
        if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty()) {
            return moveAdToFirst(recommendList, recommendedIds, adSpaceObject, existingApps, appMap, excludedAppIds);
        }
        List spaceObjectList = spaceInfo.spaceObjectList;
        HashSet existingAppIds = new HashSet();
        if (existingApps != null && !existingApps.isEmpty()) {
            Iterator iterator = existingApps.iterator();
            while (iterator.hasNext()) {
                existingAppIds.add(((App) iterator.next()).getAppId());
            }
        }
        Iterator objectIterator = spaceObjectList.iterator();
        while (objectIterator.hasNext()) {
            SpaceObjectInfo objectInfo = (SpaceObjectInfo) objectIterator.next();
            LoggerFactory.getTraceLogger().debug("RecommendHelp", "spaceObjectInfo: spaceObjectInfo.hrefUrl, " + objectInfo.hrefUrl + ", spaceObjectInfo.widgetId:" + objectInfo.widgetId + ", spaceObjectInfo.actionUrl:" + objectInfo.actionUrl);
            if (!TextUtils.isEmpty(objectInfo.widgetId)) {
                // Only this widgetId path filters out excluded and already owned apps. The
                // bizExtInfo path below checks only that appMap knows the id.
                if (appMap.containsKey(objectInfo.widgetId) && !excludedAppIds.contains(objectInfo.widgetId) && !existingAppIds.contains(objectInfo.widgetId)) {
                    addRecommendInfo((App) appMap.get(objectInfo.widgetId), objectInfo, recommendList, recommendedIds);
                }
            } else if (objectInfo.bizExtInfo != null) {
                // The stage-code key in bizExtInfo names the backing app. If appMap lacks that id,
                // the object is dropped instead of being treated as a pure ad.
                if (objectInfo.bizExtInfo.containsKey(MarketAppDataHelper.extraStageCode)) {
                    String appId = objectInfo.bizExtInfo.get(MarketAppDataHelper.extraStageCode);
                    if (appMap.containsKey(appId)) {
                        addRecommendInfo((App) appMap.get(appId), objectInfo, recommendList, recommendedIds);
                    }
                } else {
                    // Pure ad entry without a backing app
                    addRecommendInfo(null, objectInfo, recommendList, recommendedIds);
                }
            }
        }
        // The return value is the same list, changed in place, so it can be ignored here.
        moveAdToFirst(recommendList, recommendedIds, adSpaceObject, existingApps, appMap, excludedAppIds);
        LoggerFactory.getTraceLogger().debug("RecommendHelp", "recomendSpaces.size:" + recommendList.size());
        return recommendList;
    }

    /**
     * Appends at most one entry and returns list in every case. Icon, name, action and description
     * must each come from bizExtInfo or app; if any is missing, nothing is added. Example: with a
     * null app and no description key, the object is dropped at the description step.
     */
    private static List addRecommendInfo(App app, SpaceObjectInfo spaceObjectInfo, List list, Set set) {
        if (spaceObjectInfo == null) {
            return list;
        }
        // When bizExtInfo is missing, an empty map stands in for it, so every field then has to
        // come from app.
        Map map = spaceObjectInfo.bizExtInfo == null ? new HashMap() : spaceObjectInfo.bizExtInfo;
        RecommendInfo recommendInfo = new RecommendInfo();
        if (!TextUtils.isEmpty((CharSequence) map.get(AlipayHomeConstants.iconUrlKey))) {
            recommendInfo.iconUrl = (String) map.get(AlipayHomeConstants.iconUrlKey);
        } else if (app != null) {
            recommendInfo.iconUrl = app.getIconUrl(MarketAppDataHelper.mainStageCode);
            recommendInfo.icon = app.getLocalDrawableByStage(MarketAppDataHelper.mainStageCode, null);
        } else {
            return list;
        }
        if (!TextUtils.isEmpty((CharSequence) map.get(AlipayHomeConstants.appNameKey))) {
            recommendInfo.name = (String) map.get(AlipayHomeConstants.appNameKey);
        } else if (app != null) {
            recommendInfo.name = app.getName(MarketAppDataHelper.mainStageCode);
        } else {
            return list;
        }
        // With no actionUrl, the entry depends on the app, which must then be present.
        if (!TextUtils.isEmpty(spaceObjectInfo.actionUrl)) {
            recommendInfo.actionUrl = spaceObjectInfo.actionUrl;
        } else if (app != null) {
            recommendInfo.app = app;
        } else {
            return list;
        }
        // Unlike the other fields, a present app is not enough here: its description must also be
        // non-empty.
        if (!TextUtils.isEmpty((CharSequence) map.get(AlipayHomeConstants.appDescKey))) {
            recommendInfo.desc = (String) map.get(AlipayHomeConstants.appDescKey);
        } else if (app == null || TextUtils.isEmpty(app.getDesc(MarketAppDataHelper.mainStageCode))) {
            return list;
        } else {
            recommendInfo.desc = app.getDesc(MarketAppDataHelper.mainStageCode);
        }
        // Set for every kept entry, overwriting the earlier assignment. It stays null for pure ad
        // entries.
        recommendInfo.app = app;
        recommendInfo.bizExt = map;
        recommendInfo.objectId = spaceObjectInfo.objectId;
        // Only entries with a widgetId are recorded in set, so moveAdToFirst can find and move
        // only those. A parent id under fappIdKey only fills subAppId.
        if (!TextUtils.isEmpty(spaceObjectInfo.widgetId)) {
            set.add(spaceObjectInfo.widgetId);
            recommendInfo.widgetId = spaceObjectInfo.widgetId;
            LoggerFactory.getTraceLogger().debug("RecommendHelp", "父应用推荐：" + recommendInfo.name);
        } else if (!TextUtils.isEmpty((CharSequence) map.get(AlipayHomeConstants.fappIdKey))) {
            recommendInfo.subAppId = (String) map.get(AlipayHomeConstants.fappIdKey);
            LoggerFactory.getTraceLogger().debug("RecommendHelp", "子应用推荐：" + recommendInfo.name + ",fappId:" + recommendInfo.subAppId);
        } else {
            LoggerFactory.getTraceLogger().debug("RecommendHelp", "纯广告推荐：" + recommendInfo.name);
        }
        list.add(recommendInfo);
        return list;
    }

    // Puts the ad-corner app at the head of the recommendation list
    private static List moveAdToFirst(List list, Set set, SpaceObjectInfo spaceObjectInfo, List existingApps, Map map, List excludedAppIds) {
        HashSet existingAppIds = new HashSet();
        if (existingApps != null && !existingApps.isEmpty()) {
            Iterator iterator = existingApps.iterator();
            while (iterator.hasNext()) {
                existingAppIds.add(((App) iterator.next()).getAppId());
            }
        }
        LoggerFactory.getTraceLogger().debug("RecommendHelp", "addAdconerAppToFirst");
        // Nothing changes when there is no ad object, or when its widgetId is unknown to map,
        // excluded or already owned by the caller.
        if (spaceObjectInfo == null || !map.containsKey(spaceObjectInfo.widgetId) || excludedAppIds.contains(spaceObjectInfo.widgetId) || existingAppIds.contains(spaceObjectInfo.widgetId)) {
            return list;
        }
        // If the ad app was already recommended, its existing entry is moved to index 0 and given
        // the ad object, instead of being built again.
        if (set.contains(spaceObjectInfo.widgetId)) {
            LoggerFactory.getTraceLogger().debug("RecommendHelp", "recommend spasce contains appId");
            RecommendInfo recommendInfo = null;
            Iterator recommendIterator = list.iterator();
            while (true) {
                if (recommendIterator.hasNext()) {
                    RecommendInfo candidate = (RecommendInfo) recommendIterator.next();
                    if (TextUtils.equals(candidate.widgetId, spaceObjectInfo.widgetId)) {
                        // Breaking right after remove keeps the iterator from advancing over the
                        // changed list, which would throw ConcurrentModificationException on an
                        // ArrayList.
                        list.remove(candidate);
                        recommendInfo = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (recommendInfo != null) {
                LoggerFactory.getTraceLogger().debug("RecommendHelp", "recommend move to first");
                recommendInfo.spaceObject = spaceObjectInfo;
                list.add(0, recommendInfo);
                return list;
            }
            return list;
        }
        App app = (App) map.get(spaceObjectInfo.widgetId);
        // A freshly built ad entry needs a non-empty app description, the same rule
        // addRecommendInfo applies.
        if (TextUtils.isEmpty(app.getDesc(MarketAppDataHelper.mainStageCode))) {
            return list;
        }
        RecommendInfo adRecommendInfo = new RecommendInfo();
        adRecommendInfo.iconUrl = app.getIconUrl(MarketAppDataHelper.mainStageCode);
        adRecommendInfo.icon = app.getLocalDrawableByStage(MarketAppDataHelper.mainStageCode, null);
        adRecommendInfo.name = app.getName(MarketAppDataHelper.mainStageCode);
        adRecommendInfo.desc = app.getDesc(MarketAppDataHelper.mainStageCode);
        adRecommendInfo.widgetId = app.getAppId();
        adRecommendInfo.app = app;
        adRecommendInfo.spaceObject = spaceObjectInfo;
        list.add(0, adRecommendInfo);
        return list;
    }
}
