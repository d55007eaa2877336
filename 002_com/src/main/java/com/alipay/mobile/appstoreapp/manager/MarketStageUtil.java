/*
 * Moves apps promoted by a cached ad space to the top of the market recommend stage.
 * copyCornerApps gathers the widget ids from the AdvertisementService cache for the given space
 * code and drops the ids of apps already in the home sub stage. It looks up the remaining ids
 * among the apps of the other stages and puts the matches, in ad order, ahead of the recommend
 * stage's other apps. When no recommend stage exists, it inserts a new one at index 1. The list
 * and its stages are changed in place and the same list is returned. For example, with ads [A, B,
 * C], B in the home sub stage, A and C in other stages and a recommend stage holding [X, C], the
 * recommend stage becomes [A, C, X].
 */
package com.alipay.mobile.appstoreapp.manager;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 将投放的角标应用拷贝至推荐位
 */
public class MarketStageUtil {
    
    /**
     * This is cached for the life of the process once found; getAdapterService tries the lookup
     * again while it is null.
     */
    private static OpenplatformAdapterService adapterService;
    
    private static OpenplatformAdapterService getAdapterService() {
        if(adapterService == null) {
            adapterService = (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
        }
        return adapterService;
	}
    
    /**
     * The list comes back unchanged when it is null, when there is no ad data, when there are no
     * usable widget ids, when all ids are in the home sub stage, or when no stage holds a matching
     * app.
     */
    public static List copyCornerApps(List secStages, String source) {
        if (secStages == null){
            return secStages;
        }
        SpaceInfo cachedSpaceInfo  = null;
        AdvertisementService adService = (AdvertisementService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        if (adService != null) {
            cachedSpaceInfo = adService.getCacheSpaceInfoBySpaceCode(source);
        }
        if (cachedSpaceInfo == null || cachedSpaceInfo.spaceObjectList == null) {
                LoggerFactory.getTraceLogger().debug("MarketStageUtil", "copyCornerApps,投放数据为null");
                return secStages;
        }
        
        //处理缓存投放数据
        Map<String, App> cacheApps = new HashMap<String, App>();
        // Ids keep ad order, and a duplicate id stays in the list as often as it appears.
        List<String> adWidgetIds = new ArrayList<String>();
        for (SpaceObjectInfo adInfo : cachedSpaceInfo.spaceObjectList) {
            if (adInfo != null && !TextUtils.isEmpty(adInfo.widgetId)) {
                LoggerFactory.getTraceLogger().debug("MarketStageUtil", "copyCornerApps,adInfo.widgetId=" + adInfo.widgetId);
                
                adWidgetIds.add(adInfo.widgetId);
            } 
        }
        
        if(adWidgetIds.size() == 0) {
                LoggerFactory.getTraceLogger().debug("MarketStageUtil", "copyCornerApps,投放数据不正确");
                return secStages;
        }
        
        //处理本地干扰
        for (Iterator iterator = secStages.iterator(); iterator.hasNext();) {
            Stage stage = (Stage) iterator.next();
            List<App> apps = stage.getApps();
            // Apps already in the home sub stage aren't promoted. If that removes every id, the
            // method returns at once.
            if (TextUtils.equals(stage.getStageCode(), getAdapterService().getAppHomeSubStage())) {
                if (apps == null || apps.size() <= 0) {
                    continue;
                }
                for (App app : apps) {
                    if (app == null || TextUtils.isEmpty(app.getAppId())) {
                        continue;
                    }
                    
                    if (adWidgetIds.contains(app.getAppId())) {
                        // List.remove(Object) drops only the first occurrence, so an id repeated
                        // in the ad data stays listed.
                        adWidgetIds.remove(app.getAppId());
                        if (adWidgetIds.isEmpty()) {
                            LoggerFactory.getTraceLogger().debug("MarketStageUtil", "角标应用在我的应用里");
                            return secStages;
                        }
                    }
                }
            } else if (TextUtils.equals(stage.getStageCode(), getAdapterService().getMarketRecommentStage())) {
                if (apps == null || apps.size() <= 0) {
                    continue;
                }
                // Matches in the recommend stage are remembered here and moved to its top later.
                for (Iterator iterator2 = apps.iterator(); iterator2.hasNext();) {
                    App app = (App) iterator2.next();
                    if (adWidgetIds.contains(app.getAppId())) {
                        // When the same id appears in several stages, the last stage visited wins
                        // in cacheApps.
                        cacheApps.put(app.getAppId(), app);
                    }
                }
            } else {
                if (apps == null || apps.size() <= 0) {
                    continue;
                }
                for (App app : apps) {
                    if (adWidgetIds.contains(app.getAppId())) {
                        cacheApps.put(app.getAppId(), app);
                    }
                }
            }
        }
        
        //本地没有已投放的应用
        if (adWidgetIds.isEmpty() || cacheApps.isEmpty()) {
            return secStages;
        }
        
        //移除本地没有缓存的应用
        List<App> copyApps = new ArrayList<App>();
        // Kept in ad order, and ids with no local app are dropped. A recommend stage app is moved
        // to the top only if its id is still listed here.
        for (String widgetId : adWidgetIds) {
            // An id removed by the home sub stage is left out even if its app was cached from a
            // stage visited earlier, because only ids still in adWidgetIds are copied.
            if (cacheApps.containsKey(widgetId)) {
                copyApps.add(cacheApps.get(widgetId));
            }
        }
        
        boolean isAddToDefaultStage = false;
        for (Iterator iterator = secStages.iterator(); iterator.hasNext();) {
            Stage secStage = (Stage) iterator.next();
            if (TextUtils.equals(secStage.getStageCode(), getAdapterService().getMarketRecommentStage())) {
                //给最顶部添加
                List<App> defaultApps = secStage.getApps();
                if (defaultApps != null) {
                    for (Iterator iterator2 = defaultApps.iterator(); iterator2.hasNext();) {
                        App app = (App) iterator2.next();
                        // The promoted copies are removed from their old place in the recommend
                        // list so each app appears once, then the rest are appended after
                        // copyApps.
                        if (adWidgetIds.contains(app.getAppId())) {
                            iterator2.remove();
                        }
                    }
                    copyApps.addAll(defaultApps);
                }
                // Only the first recommend stage found is updated; if its app list was null it
                // gets just the promoted apps.
                secStage.setApps(copyApps);
                isAddToDefaultStage = true;
                break;
            }
        }
        
        if (!isAddToDefaultStage && !copyApps.isEmpty()) {
            Stage copyStage = new Stage();
            copyStage.setStageCode(getAdapterService().getMarketRecommentStage());
            // The name is taken from a map of stage codes to per-locale names, using the current
            // locale description as the inner key.
            copyStage.setStageName((String) ((Map) getAdapterService().getLocalSecStageName().get(getAdapterService().getMarketRecommentStage()))
                    .get(LocaleHelper.getInstance().getAlipayLocaleDes()));
            copyStage.setParentStageCode(getAdapterService().getMarketStage());
            copyStage.setApps(copyApps);
            
            // The new stage goes to index 1, right after the first stage in the list.
            secStages.add(1, copyStage);
        }
        
        return secStages;
    }
}
