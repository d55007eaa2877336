/*
 * Supports the app part of global search: the constructor builds an AppQueryListener around this
 * object, and registerQueryListeners stores a database handle and registers that listener with
 * GlobalSearchService under the "app" type. The remaining helpers turn JSON strings and status
 * text into search decisions and query inputs, building a URL-style parameter suffix, testing a
 * canSearch flag, checking an online status, and assembling SQL selection arguments. securityMap
 * is a fixed id-to-id table built when the class loads.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.globalsearch.api.QueryListener;
import com.alipay.mobile.framework.service.ext.openplatform.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenplatformQueryListener {

    private final String TAG = "search_app";
    /**
     * Stays null until registerQueryListeners assigns it.
     */
    SQLiteDatabase db;
    public QueryListener mAppQueryListener = null;
    /**
     * Filled once in the static block below, and several keys share the same value.
     */
    static Map<String, String> securityMap;
    static {
        securityMap = new HashMap<String, String>();
        securityMap.put("20000712","20000067");
        securityMap.put("20000713","20000111");
        securityMap.put("20000714","20000067");
        securityMap.put("20000715","20000067");
        securityMap.put("20000716","20000111");
        securityMap.put("20000717","20000111");
        securityMap.put("20000718","20000055");
        securityMap.put("20000719","20000067");
        securityMap.put("20000720","20000055");
        securityMap.put("20000248","20000166");
        securityMap.put("20000727","10000007");
        securityMap.put("20000728","20000056");
        securityMap.put("20000729","20000689");
    }

    public OpenplatformQueryListener() {
        // The listener is created once per instance and receives this object;
        // registerQueryListeners registers this same listener object.
        mAppQueryListener = new AppQueryListener(this);
    }

    /**
     * Returns "" for empty input, unparsable JSON, a missing or empty searchExtra, or an
     * unparsable searchExtra. Otherwise each entry becomes &key=value, so searchExtra
     * {"a":"1","b":"2"} gives &a=1&b=2 in map iteration order.
     */
    final String addSchemaPramas(String canSupportSchema) {
        if (!TextUtils.isEmpty(canSupportSchema)) {
            Map<String, Object> exend = new HashMap<String, Object>();
            JSONObject json = null;
            try {
                json = new JSONObject(canSupportSchema);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (json != null) {
                exend = AppUtils.jsonToMap(json);
            }

            Map<String, String> parms = new HashMap<String, String>();
            if (exend.containsKey("searchExtra") && !TextUtils.isEmpty((CharSequence) exend.get("searchExtra"))) {
                try {
                    // searchExtra is itself a JSON string nested inside the outer object, so it is
                    // parsed a second time.
                    json = new JSONObject((String) exend.get("searchExtra"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "";
                }
                parms = AppUtils.jsonToMap(json);
                String _pramas = "";
                for (String key : parms.keySet()) {
                    _pramas += "&" + key + "=" + parms.get(key);
                }

                return _pramas;
            }
        }

        return "";
    }

    /**
     * Returns true only when the input parses as JSON and its canSearch entry equals the string
     * "true"; for example, {"canSearch":"true"} passes.
     */
    final boolean checkCanSearch(String canSearchStr) {
        if (TextUtils.isEmpty(canSearchStr)) {
            return false;
        }
        Map<String, Object> exend = new HashMap<String, Object>();
        JSONObject json = null;
        try {
            json = new JSONObject(canSearchStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (json != null) {
            exend = AppUtils.jsonToMap(json);
        } else {
            return false;
        }

        if (exend.containsKey("canSearch") && TextUtils.equals((CharSequence) exend.get("canSearch"), "true")) {
            return true;
        } else {
            return false;
        }
    }

    final boolean checkOnLineStatus(String lineStr) {
        // An empty status counts as online; only offline, autoUn and un, in any letter case, count
        // as not online.
        if (TextUtils.isEmpty(lineStr)) {
            return true;
        }

        if (lineStr.equalsIgnoreCase("offline") || lineStr.equalsIgnoreCase("autoUn") || lineStr.equalsIgnoreCase("un")) {
            return false;
        } else {
            return true;
        }
    }

    private static String[] makeQueryParams(List<String> valueList, String searchKeyword) {
        // List values come first and the keyword goes last, so [x, y] with "pay" gives [x, y,
        // pay], and an empty list gives just [pay].
        String[] selectionArgs = new String[valueList.size() + 1];
        for (int i = 0; i < valueList.size(); i++) {
            selectionArgs[i] = valueList.get(i);
        }
        selectionArgs[selectionArgs.length - 1] = searchKeyword;

        return selectionArgs;
    }

    /**
     * 注册全局搜索
     */
    public void registerQueryListeners(SQLiteDatabase db, GlobalSearchService searchService) {
        // The database handle is stored before the listener is registered with the search service.
        this.db = db;
        searchService.registerQueryListener(mAppQueryListener, "app");
    }

}
