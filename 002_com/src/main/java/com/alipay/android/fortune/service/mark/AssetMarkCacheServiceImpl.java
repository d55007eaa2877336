/*
 * Persists asset marks per user through SecurityStorageUtils, keying every entry by a prefix plus
 * the user id plus the asset type. setShowMarkList splits the input by asset type and stores one
 * list per type under the show-cache prefix, and getShowMarkList reads those lists back. Feedback
 * tags live under a second prefix. setCacheMarkTag parses one mark from JSON, loads the existing
 * tag list through getCacheMarkTag and stores it with the new tag appended. Each operation needs a
 * non-empty user id, and storage errors are logged with bizReport and returned as false or null.
 */
package com.alipay.android.fortune.service.mark;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.fortune.service.SecurityStorageUtils;
import com.alipay.android.fortune.service.ServiceLogger;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssetMarkCacheServiceImpl extends AssetMarkCacheService {

    private static final String LOG_TAG = AssetMarkCacheServiceImpl.class.getSimpleName();

    public AssetMarkCacheServiceImpl() {
    }

    @Override
    public boolean setShowMarkList(List serviceMarkModelList) {
        if (serviceMarkModelList == null || serviceMarkModelList.size() == 0) {
            return false;
        }
        // group the marks by asset type
        Map<String, List<ServiceMarkModel>> assetMarks = new HashMap<String, List<ServiceMarkModel>>();
        // Elements are cast to ServiceMarkModel, and null elements are skipped. For marks A and C
        // of type fund and B of type stock, the map ends as fund to [A, C] and stock to [B]. A
        // null assetType forms its own group, whose storage key ends in the text null.
        for (Object obj : serviceMarkModelList) {
            ServiceMarkModel mark = (ServiceMarkModel) obj;
            if (mark != null) {
                List markList = assetMarks.get(mark.assetType);
                if (markList == null) {
                    markList = new ArrayList<ServiceMarkModel>();
                }
                markList.add(mark);
                assetMarks.put(mark.assetType, markList);
            }
        }
        Set<String> assetTypes = assetMarks.keySet();
        // The map can only be empty here if every element was null.
        if (assetTypes == null || assetTypes.size() == 0) {
            return false;
        }
        String userId = UserInfoUtil.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        // Each group overwrites the stored list for its type, and types missing from the input
        // keep their old cache. If storing one type throws, the method returns false at once and
        // leaves the types written earlier in place.
        for (String assetType : assetTypes) {
            try {
                SecurityStorageUtils.getInstance().set(userId,
                        "_asset_mark_show_cache" + userId + assetType, assetMarks.get(assetType));
                ServiceLogger.debug(LOG_TAG, "缓存展示的mark，assetType=" + assetType);
            } catch (Exception e) {
                ServiceLogger.bizReport(LOG_TAG, "setCacheMarkTag Exception");
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setCacheMarkTag(String markInfo) {
        if (TextUtils.isEmpty(markInfo)) {
            return false;
        }
        try {
            // Malformed JSON makes fastjson throw JSONException, which is caught below and
            // reported as false.
            ServiceMarkModel mark = JSONObject.parseObject(markInfo, ServiceMarkModel.class);
            String userId = UserInfoUtil.getUserId();
            if (TextUtils.isEmpty(userId) || mark == null) {
                return false;
            }
            List cacheTagList = getCacheMarkTag(userId, mark.assetType);
            if (cacheTagList == null || cacheTagList.size() == 0) {
                cacheTagList = new ArrayList();
            }
            // The tag is markType followed directly by markTag, so markType fund and markTag new
            // give fundnew, and a null part appears as the text null. The same tag can be appended
            // more than once.
            cacheTagList.add(mark.markType + mark.markTag);
            SecurityStorageUtils.getInstance().set(userId,
                    "_asset_tag_cache" + userId + mark.assetType, cacheTagList);
            ServiceLogger.debug(LOG_TAG, "缓存TAG，assetType=" + mark.assetType);
        } catch (JSONException e) {
            ServiceLogger.bizReport(LOG_TAG, "setCacheMarkTag JSONException");
            return false;
        } catch (Exception e) {
            ServiceLogger.bizReport(LOG_TAG, "setCacheMarkTag Exception");
            return false;
        }
        return true;
    }

    /**
     * Returns null when nothing is stored or the read throws, and setCacheMarkTag treats null like
     * an empty list.
     */
    private List getCacheMarkTag(String userId, String assetType) {
        List cacheMarks = null;
        try {
            cacheMarks = (List) SecurityStorageUtils.getInstance().get(userId,
                    "_asset_tag_cache" + userId + assetType, new TypeReference<List<String>>() {
                    });
        } catch (Exception e) {
            ServiceLogger.bizReport(LOG_TAG, "getCacheMarkTag");
        }
        return cacheMarks;
    }

    @Override
    public List getShowMarkList(String assetType) {
        try {
            String userId = UserInfoUtil.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                return (List) SecurityStorageUtils.getInstance().get(userId,
                        "_asset_mark_show_cache" + userId + assetType,
                        new TypeReference<List<ServiceMarkModel>>() {
                        });
            }
        } catch (Exception e) {
            ServiceLogger.bizReport(LOG_TAG, "getCacheMarkTag");
        }
        return null;
    }

    /**
     * No setup or teardown is needed, because every method fetches the user id and the storage
     * instance on each call.
     */
    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

}
