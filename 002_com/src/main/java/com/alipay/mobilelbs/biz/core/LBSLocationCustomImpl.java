/*
 * Answers a custom last-known-location request. In the main process it reads CacheManager2's
 * location cache; elsewhere it uses the LbsUtil last-known location. Either candidate then goes
 * through LBSCommonUtil.filterLastKnownLocation against the request. A null request yields null.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationCustomInterface;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.util.LbsUtil;

public class LBSLocationCustomImpl implements LBSLocationCustomInterface {
    public LBSLocation getLBSLocation(LBSLocationRequest request) {
        LBSLocation location = null;
        if (request == null) {
            LoggerFactory.getTraceLogger().error("LBSLocationCustomImpl", "getLBSLocation, request == null");
        } else {
            boolean isMainProcess = LoggerFactory.getProcessInfo().isMainProcess();
            LoggerFactory.getTraceLogger().info("LBSLocationCustomImpl", "getLBSLocation, isMainProcess=" + isMainProcess);
            LBSLocation location2;
            if (isMainProcess) {
                LoggerFactory.getTraceLogger().info("LBSLocationCustomImpl", "getLBSLocationInMainProcess");
                // The request's cache interval decides how old a cached fix may be.
                location2 = CacheManager2.getInstance().getLocationFromCache(request.getCacheTimeInterval());
            } else {
                LoggerFactory.getTraceLogger().info("LBSLocationCustomImpl", "getLBSLocationInNonMainProcess");
                // Other processes never touch CacheManager2 here.
                location2 = LbsUtil.getLastKnownLocation();
            }
            // Both branches share this filter, so the request's conditions apply whatever the
            // source.
            location = LBSCommonUtil.filterLastKnownLocation(request, location2);
        }
        return location;
    }
}
