/*
 * Stores each user's asset JSON in SecurityStorageUtils under a key built from the user id and
 * version. It keeps a per-user hide flag in a private SharedPreferences file, fronted by an
 * in-memory map. setOriginAssets writes the JSON and also saves its ZHX_CUSTOMER_TAG boolean into
 * a separate security cache. getOriginAsset reads the JSON back for the logged-in user.
 * isAssetHidden and setAssetHidden share the map: reads fill it from preferences once per user,
 * and writes update both the map and the file.
 */
package com.alipay.android.fortune.service.asset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.fortune.service.SecurityStorageUtils;
import com.alipay.android.fortune.service.ServiceLogger;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.nebula.util.H5SecurityUtil;

import java.util.HashMap;
import java.util.Map;

public class AssetUnityCacheServiceImpl extends AssetUnityCacheService {

    private static final String logTag = AssetUnityCacheServiceImpl.class.getSimpleName();
    private SharedPreferences preferences;
    /**
     * Maps user id to Boolean; once a user is in here the preferences file is not read again for
     * them, so flag changes must go through setAssetHidden to stay in step.
     */
    private Map hiddenStatusCache;

    public AssetUnityCacheServiceImpl() {
        this.hiddenStatusCache = new HashMap();
        // The hide flags live in this file.
        this.preferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("fortunehome_preference", Context.MODE_PRIVATE);
    }

    @Override
    public String getOriginAsset(String version) {
        // Reads for the logged-in user, not a caller-given id; the key matches setOriginAssets,
        // e.g. user u1 and version 3 give _Asset_Unity_Cacheu13.
        String userId1 = UserInfoUtil.getUserId();
        String result = "";

        if (TextUtils.isEmpty(userId1)) {
            return result;
        }
        try {
            SecurityStorageUtils instance = SecurityStorageUtils.getInstance();
            result = (String) instance.get(userId1, "_Asset_Unity_Cache" + userId1 + version, new TypeReference<String>() {
            });
            ServiceLogger.debug(logTag, "获取缓存");
            return result;

        } catch (Exception ex) {
            // On a storage failure the error is logged and the method falls through to return
            // result.
            ServiceLogger.error("BIZ_FORTUNECACHESERVICE", ex);
        }
        return result;
    }

    @Override
    public boolean setOriginAssets(String userId, String version, String json) {
        boolean flag = true;
        // Any empty argument is reported and rejected before storage is touched.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(json) || TextUtils.isEmpty(version)) {
            ServiceLogger.bizReport(logTag, "ASSET_CACHE_INPUT_EMPTY");
            return false;
        }

        try {
            SecurityStorageUtils instance = SecurityStorageUtils.getInstance();
            instance.set(userId, "_Asset_Unity_Cache" + userId + version, json);

            // Nested so that unparsable JSON or a failing insurance write is only reported and
            // does not turn the already-written asset cache into a false result.
            try {
                JSONObject e = JSON.parseObject(json);
                boolean handled = e.getBooleanValue("ZHX_CUSTOMER_TAG");
                ServiceLogger.debug(logTag, "cacheInsurance, value = " + handled);
                // The key hashes the user id repeated three times, e.g. u1 hashes the text u1u1u1;
                // the flag is stored as plain text with the current time and 2147483647L.
                SecurityStorageUtils.getInstance().getSecurityCacheService().set("UNIVERSAL-INSURANCE", "", "isInsured_" + H5SecurityUtil.getMD5(userId + userId + userId), Boolean.valueOf(handled), System.currentTimeMillis(), 2147483647L, "text/plain");

            } catch (Exception exception) {
                ServiceLogger.bizReport(logTag, "cacheInsurance : " + exception);
            }
        } catch (Exception e2) {
            ServiceLogger.bizReport(logTag, "ASSET_CACHE_ERROR");
            // Only a failure of the main asset write makes the method return false.
            flag = false;
        }
        return flag;
    }

    @Override
    public boolean isAssetHidden(String userId) {
        String userId1 = userId;
        // Empty or null ids fall back to the logged-in user, the same rule setAssetHidden uses, so
        // both reach the same map and preferences key.
        if (TextUtils.isEmpty(userId)) {
            userId1 = UserInfoUtil.getUserId();
        }
        Boolean hidden;
        if (this.hiddenStatusCache.containsKey(userId1)) {
            hidden = (Boolean) this.hiddenStatusCache.get(userId1);
        } else {
            // The stored flag, false by default, is cached even when false, so later calls for
            // this user skip the file.
            this.hiddenStatusCache.put(userId1, this.preferences.getBoolean("_amount_hide_" + userId1, false));
            hidden = (Boolean) this.hiddenStatusCache.get(userId1);
        }
        return hidden != null && hidden.booleanValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public void setAssetHidden(String userId, boolean target) {
        String userId1 = userId;
        if (TextUtils.isEmpty(userId)) {
            userId1 = UserInfoUtil.getUserId();
        }
        this.hiddenStatusCache.put(userId1, Boolean.valueOf(target));
        // apply writes the file in the background; the map was updated first, so an immediate
        // isAssetHidden already sees the new value.
        this.preferences.edit().putBoolean("_amount_hide_" + userId1, target).apply();
    }
}
