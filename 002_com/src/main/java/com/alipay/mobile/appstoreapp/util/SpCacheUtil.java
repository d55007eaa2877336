/*
 * Caches each user's small-program display entries as one JSON array in a named
 * APSharedPreferences store, under the key userid followed by _key_smallapp_display. Saving
 * serializes a list of RecentSmallProModel, or the values of a map of them. Reading parses the
 * array back into a map keyed by itemId, falling back to appId when itemId is empty. A lazily
 * created singleton owns the preferences handle, which is opened in its constructor.
 */
package com.alipay.mobile.appstoreapp.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpCacheUtil {
    private static SpCacheUtil instance = null;
    private APSharedPreferences prefs = null;
    private static final String SP_STRING_NAME = "com.alipay.mobile.appstoreapp.spcache.util";

    private SpCacheUtil() {
        prefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance()
            .getMicroApplicationContext().getApplicationContext(), SP_STRING_NAME);
    }

    public static SpCacheUtil getInstance() {
        // The instance is created on the first call, which is also when the preferences store is
        // opened.
        if (instance == null) {
            instance = new SpCacheUtil();
        }

        return instance;
    }

    //读缓存
    public final Map getSmallAppDisplay(String userid) {
        // A missing store, an absent key or an empty string each yield a new empty map, never
        // null.
        if (prefs == null) {
            return new HashMap();
        }
        String result = prefs.getString(userid + "_key_smallapp_display", null);
        if (TextUtils.isEmpty(result)) {
            return new HashMap();
        } else {

            List temp = new ArrayList();

            try {
                // On a parse error, temp keeps the empty list and an empty map is returned.
                temp = JSONObject.parseArray(result, RecentSmallProModel.class);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(
                        "SpCacheUtil",
                        "getSmallAppDisplay: " + e.toString());

            }

            Map map = new HashMap();
            if(temp != null && !temp.isEmpty()){
                for (Object app : temp){
                    RecentSmallProModel tem = (RecentSmallProModel) app;
                    // Entries are keyed by itemId when present, otherwise by appId, and a repeated
                    // key keeps the later entry. Entries {A, no itemId} and {A, itemId I1} give
                    // the keys A and I1.
                    if(TextUtils.isEmpty(tem.itemId)){
                        map.put(tem.appId, app);
                    }else {
                        map.put(tem.itemId, app);
                    }
                }
            }
            return map;
        }
    }

    //存缓存
    public final void saveSmallAppDisplay(String userid, List<RecentSmallProModel> smallAppDisplay) {
        // An empty list writes nothing and leaves the earlier cached value in place, while a null
        // list throws here.
        if (!smallAppDisplay.isEmpty()) {
            String json = JSONObject.toJSONString(smallAppDisplay);
            if (prefs != null) {
                prefs.putString(userid + "_key_smallapp_display", json);
                prefs.commit();
            }
        }

    }

    // 保存 map的接口
    public final void saveSmallAppDisplayMap(String userid, Map<String, RecentSmallProModel> smallAppMap){
        if(smallAppMap != null && !smallAppMap.isEmpty()){
            // Map转成List保存在Json里
            List<RecentSmallProModel> modelList = new ArrayList<>();
            // Only the values are stored and the map keys are dropped; reading back rebuilds the
            // keys from itemId or appId.
            for(String appId : smallAppMap.keySet()){
                modelList.add(smallAppMap.get(appId));
            }
            saveSmallAppDisplay(userid, modelList);
        }
    }
}
