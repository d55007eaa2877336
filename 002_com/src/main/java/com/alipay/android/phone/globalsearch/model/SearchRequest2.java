/*
 * Holds the state of one search request: the trimmed query, request parameters, client arguments
 * read for the current user, and status flags. The constructor seeds the query, device id and
 * session token from SearchUtils. search merges client arguments into cachedResults through
 * putResult. loadParams merges them into params through putParam, and both read everything when
 * the category or scene means all. getWaitTime spaces out "search" requests, and the logger
 * listener is held weakly.
 */
package com.alipay.android.phone.globalsearch.model;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.heat.ClientArgsDb;
import com.alipay.android.phone.globalsearch.storage.ClientArgsHelper;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.mobile.framework.AlipayApplication;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SearchRequest2 {

    public String query;
    /**
     * Created lazily by putParam, so it stays null until a parameter is first added.
     */
    public Map params;
    public Map extras;
    public boolean cacheable;
    public boolean loading;
    public String sceneParam;
    public String source;
    public String deviceId;
    public String requestType;
    public String scene;
    public boolean failed;
    /**
     * 搜索用户输入的关键字: the trimmed query, null when the query was empty.
     */
    public String keyword;
    public String category;
    /**
     * 每次搜索过程标识
     */
    public String sessionToken;
    /**
     * 搜索结果列表最末的button text
     */
    public String buttonText;
    /**
     * search() 读取到的参数集合
     */
    public Map<String, String> cachedResults;
    /**
     * 额外的非主要参数
     */
    public Map<String, String> extraParams;
    /**
     * 收集过程是否已经完成
     */
    public boolean finished;
    /**
     * 收集过程是否是截断了的,没有搜索完全的
     */
    public boolean hasMore;
    /**
     * Held weakly so the request does not keep the logger alive; because of this, getListener can
     * return null.
     */
    private WeakReference listenerRef;

    public SearchRequest2(final String query) {
        // A null or empty query leaves query null, while whitespace-only text trims to "".
        if (!TextUtils.isEmpty(query)) {
            this.query = query.trim();
        }
        this.loading = false;
        this.failed = false;
        this.cacheable = true;
        this.deviceId = SearchUtils.getDeviceId();
        this.keyword = this.query;
        this.sessionToken = SearchUtils.getSessionId();
    }

    public final String getButtonText() {
        // Falls back to the literal "searchButton" when no text is set or the text is empty.
        return TextUtils.isEmpty(buttonText) ? "searchButton" : buttonText;
    }

    /**
     * 按类别读取当前用户的客户端参数并合并到 cachedResults, 类别为 All 时读取全部
     */
    public final Map<String, String> search(final String category) {
        // Created before reading because putResult drops writes while the map is null.
        if (cachedResults == null) {
            cachedResults = new HashMap<String, String>();
        }
        // The All category name is turned into a null filter, which getArgs treats as every
        // category.
        Map<String, String> data = ClientArgsHelper.getInstance(AlipayApplication.getInstance().getApplicationContext(),
                SearchUtils.getUserIdOrNologin()).getArgs(TextUtils.equals(SearchCategory.All.getName(), category) ? null : category);
        for (String key : data.keySet()) {
            putResult(key, data.get(key));
        }
        return cachedResults;
    }

    /**
     * Does nothing while cachedResults is null; the last write for a key wins.
     */
    public final void putResult(String key, String result) {
        if (this.cachedResults != null) {
            cachedResults.put(key, result);
        }
    }

    public final int getWaitTime(final long lastRequestTime, final boolean isForeground) {
        if ("search".equals(this.requestType)) {
            int minRequestInterval = SearchConfig.getMinRequestInterval(isForeground);
            long currentTime = System.currentTimeMillis();
            long waitTime = currentTime - lastRequestTime;
            // Returns the milliseconds still to wait. With a 500 ms interval and a request 200 ms
            // ago it returns 300; with a request 600 ms ago it returns 0. A lastRequestTime in the
            // future gives a negative elapsed time and a wait longer than the interval. Other
            // request types get 0.
            return (waitTime < ((long) minRequestInterval)) ? (int) (minRequestInterval - waitTime) : 0;
        }
        return 0;
    }

    public final String getQuery() {
        return TextUtils.isEmpty(this.query) ? "" : this.query;
    }

    public final Map loadParams(String scene) {
        Map allParams;
        this.scene = scene;
        // The All category and the two global scene names load every scene's arguments; any other
        // scene loads only its own.
        if (SearchCategory.All.getName().equals(scene) || "globalSearchScene".equals(scene) || "global_service".equals(scene)) {
            allParams = ClientArgsDb
                    .getInstance(AlipayApplication.getInstance().getApplicationContext(), SearchUtils.getUserIdOrNologin())
                    .loadArgs(null);
        } else {
            allParams = ClientArgsDb.getInstance(AlipayApplication.getInstance().getApplicationContext(),
                    SearchUtils.getUserIdOrNologin()).loadArgs(scene);
        }

        for (String key : (Set<String>) allParams.keySet()) {
            putParam(key, (String) allParams.get(key));
        }

        // If nothing was loaded and nothing was put earlier, params is still null and null is
        // returned. An existing requestType entry wins; otherwise the field is stored, even when
        // it is null.
        if (this.params != null && !this.params.containsKey("requestType")) {
            this.params.put("requestType", this.requestType);
        }
        return this.params;
    }

    public final void setListener(final GlobalSearchLogger globalSearchLogger) {
        this.listenerRef = new WeakReference(globalSearchLogger);
    }

    /**
     * Empty keys are ignored. An empty value removes an existing key, but when the key is absent
     * the value is stored as given: putParam("a", "") on a map without "a" adds "a" -> "".
     */
    public final void putParam(String str, String str2) {
        if (this.params == null) {
            this.params = new HashMap();
        }
        if (!TextUtils.isEmpty(str)) {
            if (TextUtils.isEmpty(str2) && this.params.containsKey(str)) {
                this.params.remove(str);
            } else {
                this.params.put(str, str2);
            }
        }
    }

    public final void putAllParams(Map map) {
        // A null or empty map does nothing and does not create params.
        if (map != null && map.size() != 0) {
            for (String str : (Set<String>) map.keySet()) {
                putParam(str, (String) map.get(str));
            }
        }
    }

    public final GlobalSearchLogger getListener() {
        return listenerRef != null ? (GlobalSearchLogger) listenerRef.get() : null;
    }
}
