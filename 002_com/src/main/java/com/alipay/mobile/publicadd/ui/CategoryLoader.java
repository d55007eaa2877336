/*
 * Fills the fragment's category list in two passes. The first pass uses the object loaded under
 * publicAddCategoryCacheKey; if nothing is loaded and an activity exists, it builds seven entries
 * from string resources instead. The second pass uses the queryCategories RPC. A result counts as
 * usable only when resultCode is 200 and officialTypes is non-empty, and a usable RPC result is
 * written back as JSON under the same key. loadIdleData runs once per completed run: right after
 * the first pass if it showed data, otherwise at the end.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityDiskCacheService;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicAddCacheHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.publicexprod.core.client.model.OfficialTypeInfo;
import com.alipay.publicexprod.core.client.request.OfficialCategoriesReq;
import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Shows cached (or built-in default) categories first, then refreshes them over RPC
 * and stores the fresh result in the disk cache.
 */
final class CategoryLoader implements Runnable {

    /**
     * Set to true by the only constructor. Each run therefore ends with loadIdleData called,
     * unless an exception other than RpcException escapes.
     */
    final boolean notifyFinished;

    final CategoryListFragment2 fragment;

    CategoryLoader(CategoryListFragment2 fragment) {
        this.fragment = fragment;
        this.notifyFinished = true;
    }

    public final void run() {
        Activity activity = fragment.getActivity();
        LoggerFactory.getTraceLogger().info("PP_PublicSearchManager", "queryCategoriesFromCache 1");
        OfficialTypeListResult result = (OfficialTypeListResult) PublicAddCacheHelper.loadCachedObject(
                "publicAddCategoryCacheKey", OfficialTypeListResult.class);
        // Defaults are built only when nothing was loaded. With a null activity the result stays
        // null, so the first pass shows nothing.
        if (result == null && activity != null) {
            OfficialTypeInfo info;
            LoggerFactory.getTraceLogger().info("PP_PublicSearchManager", "queryDefaultCategories 1");
            // The built-in result copies a good server reply (success, resultCode 200), so it
            // passes the same usability check as loaded or remote data.
            result = new OfficialTypeListResult();
            result.success = true;
            result.resultCode = 200;
            result.officialTypes = new ArrayList();
            info = new OfficialTypeInfo();
            result.officialTypes.add(info);
            // BANK and MOBILE use QUERY_SECONDARY, EBPP uses SEARCH and the other four use
            // RECOMMEND. All seven have an empty avatar and success false.
            info.actionCode = "QUERY_SECONDARY";
            info.avatar = "";
            info.success = false;
            info.officialTypeId = "BANK";
            info.desc = activity.getString(StringIds.bank_name);
            info.name = activity.getString(StringIds.bank_service);
            info.categoryDesc = activity.getString(StringIds.bank_category);
            info = new OfficialTypeInfo();
            result.officialTypes.add(info);
            info.actionCode = "QUERY_SECONDARY";
            info.avatar = "";
            info.success = false;
            info.officialTypeId = "MOBILE";
            info.desc = activity.getString(StringIds.isp_name);
            info.name = activity.getString(StringIds.mobile_call);
            info.categoryDesc = activity.getString(StringIds.mobile_category);
            info = new OfficialTypeInfo();
            result.officialTypes.add(info);
            info.actionCode = "RECOMMEND";
            info.avatar = "";
            info.success = false;
            info.officialTypeId = "HKLY";
            info.desc = activity.getString(StringIds.search);
            info.name = activity.getString(StringIds.travel);
            info.categoryDesc = activity.getString(StringIds.travel_category);
            info = new OfficialTypeInfo();
            result.officialTypes.add(info);
            info.actionCode = "RECOMMEND";
            info.avatar = "";
            info.success = false;
            info.officialTypeId = "XXYL";
            info.desc = activity.getString(StringIds.search);
            info.name = activity.getString(StringIds.entertainment);
            info.categoryDesc = activity.getString(StringIds.entertainment_category);
            info = new OfficialTypeInfo();
            result.officialTypes.add(info);
            info.actionCode = "RECOMMEND";
            info.avatar = "";
            info.success = false;
            info.officialTypeId = "YLJK";
            info.desc = activity.getString(StringIds.search);
            info.name = activity.getString(StringIds.health);
            info.categoryDesc = activity.getString(StringIds.health_category);
            info = new OfficialTypeInfo();
            result.officialTypes.add(info);
            info.actionCode = "SEARCH";
            info.avatar = "";
            info.success = false;
            info.officialTypeId = "EBPP";
            info.desc = activity.getString(StringIds.city_name);
            info.name = activity.getString(StringIds.life_pay);
            info.categoryDesc = activity.getString(StringIds.life_pay_category);
            info = new OfficialTypeInfo();
            result.officialTypes.add(info);
            info.actionCode = "RECOMMEND";
            info.avatar = "";
            info.success = false;
            info.officialTypeId = "MORE";
            info.desc = activity.getString(StringIds.search);
            info.name = activity.getString(StringIds.other_service);
            info.categoryDesc = activity.getString(StringIds.other_service_category);
        }

        // Records whether loadIdleData already ran after the first pass, so the end of run does
        // not call it a second time.
        boolean notified;
        if ((result != null)
                && (result.resultCode == 200)
                && (result.officialTypes != null)
                && (!result.officialTypes.isEmpty())) {
            // Shows the local data before the RPC is tried, so the list has content even if the
            // RPC fails.
            fragment.updateTypes(result);
            if (this.notifyFinished) {
                fragment.loadIdleData();
                notified = true;
            } else {
                notified = false;
            }
        } else {
            notified = false;
        }

        try {
            // A RpcException here skips both the cache write and the second update and is only
            // logged below. Other exceptions are not caught.
            OfficialTypeListResult remoteResult = fragment.marketService.searchFacade.queryCategories(new OfficialCategoriesReq());
            if ((remoteResult != null)
                    && (remoteResult.resultCode == 200)
                    && (remoteResult.officialTypes != null)
                    && (!remoteResult.officialTypes.isEmpty())) {
                // Only a usable remote result is stored, so an error or empty reply never replaces
                // the stored list.
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                SecurityDiskCacheService securityDiskCacheService = (SecurityDiskCacheService) microApplicationContext.findServiceByInterface(SecurityDiskCacheService.class.getName());
                String str = JSON.toJSONString(remoteResult);
                // Opened before put and closed in finally, so the service is closed even when put
                // throws.
                securityDiskCacheService.open();
                try {
                    // Stores the JSON text, encoded in the platform default charset, with the
                    // current time and content type text/json.
                    securityDiskCacheService.put("publicAddCacheOwner", "publicAddCacheGroup", "publicAddCategoryCacheKey", str.getBytes(Charset.defaultCharset()), System.currentTimeMillis(), 2147483647L, "text/json");
                    LoggerFactory.getTraceLogger().info("PublicAddCacheHelper", "store " + "publicAddCategoryCacheKey" + " data, to disk");
                } finally {
                    securityDiskCacheService.close();
                }
            }
            // Compares against the local result, which may be the loaded one, the defaults or
            // null. The list changes a second time only when isTypeListChanged reports a
            // difference, and this check runs even when the remote result was not usable.
            if (CategoryListFragment2.isTypeListChanged(remoteResult, result)) {
                fragment.updateTypes(remoteResult);
            }
        } catch (RpcException rpcException) {
            LoggerFactory.getTraceLogger().error("PP_CategoryListFragment", rpcException.getMessage());
        }

        // Handles runs whose first pass had nothing usable: loadIdleData runs here after the RPC
        // step, whether that step succeeded or failed with RpcException.
        if (this.notifyFinished && !notified) {
            fragment.loadIdleData();
        }
    }

}
