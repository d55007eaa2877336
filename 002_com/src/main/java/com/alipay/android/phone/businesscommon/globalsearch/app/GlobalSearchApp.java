/*
 * Reads launch parameters from the start bundle into instance fields and turns them into an intent
 * that opens one of three search pages through the micro-application context. onCreate and
 * onRestart parse the bundle, while onStart and onRestart call launchSearch, which reads whatever
 * parseBundle last stored. The static lastStartTime is updated on each launch and lets onRestart
 * skip a launch that follows the previous one within a second. Bundle keys outside a fixed list
 * are packed into a JSON string and forwarded as "extParams".
 */
package com.alipay.android.phone.businesscommon.globalsearch.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.ui.IndexSearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MainSearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreSearchActivity;
import com.alipay.android.phone.globalsearch.core.SearchParamsBase;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class GlobalSearchApp extends ActivityApplication {
    /**
     * Group id of the search to open; null or empty sends launchSearch to the main search page
     * instead of a grouped one.
     */
    private String target;
    private String hotWord;
    private String queryHint;
    private String queryWord;
    private String keyword;
    private boolean needHistory;
    private boolean closeSuggest;
    private String actionSource;
    private String extParams; // 其他参数，Json
    private String serviceType, cityCode;

    private final String targetKey = "target";
    private final String appIdKey = "appId";
    private final String hotWordParamKey = "hotWordKey";
    private final String legacyHotWordKey = "hot_word_key";
    private final String queryHintKey = "queryHint";
    private final String queryWordKey = "queryWord";
    private final String keywordKey = "keyword";
    private final String needHistoryKey = "needHistoy";
    private final String closeSuggestKey = "closeSuggest";

    /**
     * Time of the last launch, shared by all instances because it is static; onRestart compares
     * against it to drop repeated launches.
     */
    private static long lastStartTime = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        // onCreate only stores the parameters; launching happens in onStart and onRestart.
        parseBundle(bundle);
    }

    /**
     * Fields are only assigned here; with a null bundle, all fields except target, actionSource,
     * queryHint, queryWord and extParams keep their values from an earlier call.
     */
    private void parseBundle(Bundle bundle) {
        if (bundle == null) {
            target = null;
            queryHint = null;
            queryWord = null;
            extParams = null;

            // Without a bundle the source defaults to "homeTab", the same value used below when
            // the bundle lacks "actionSrc".
            actionSource = "homeTab";
        } else {
            actionSource = bundle.getString("actionSrc");
            if (TextUtils.isEmpty(actionSource)) {
                actionSource = "homeTab";
            }
            target = bundle.getString(targetKey);
            queryHint = bundle.getString(queryHintKey);
            queryWord = bundle.getString(queryWordKey);
            // Falls back to the "queyWord" key when "queryWord" is absent or empty.
            if (TextUtils.isEmpty(queryWord)) {
                queryWord = bundle.getString("queyWord");
            }
            hotWord = bundle.getString(hotWordParamKey);
            if (TextUtils.isEmpty(hotWord)) {
                // 兼容旧的 hot_word_key
                hotWord = bundle.getString(legacyHotWordKey);
            }

            keyword = bundle.getString(keywordKey);
            serviceType = bundle.getString("serviceType");
            cityCode = bundle.getString("city_code");

            String history = bundle.getString(needHistoryKey);
            // Only "true" or "yes", in any letter case, turn the flag on; a missing or any other
            // value gives false.
            needHistory = "true".equalsIgnoreCase(history) || "yes".equalsIgnoreCase(history);

            String  suggest = bundle.getString(closeSuggestKey);
            closeSuggest = "true".equalsIgnoreCase(suggest) || "yes".equalsIgnoreCase(suggest);

            // Collects as strings every bundle entry whose key is not in the skip list below;
            // "actionSrc", "serviceType" and "city_code" are not in that list, so they are copied
            // here as well.
            Map<String, String> ext = new HashMap<String, String>();
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                if (TextUtils.equals(targetKey, key) || TextUtils.equals(appIdKey, key)
                        || TextUtils.equals(queryHintKey, key) || TextUtils.equals(queryWordKey, key)
                        || TextUtils.equals("queyWord", key) || TextUtils.equals(hotWordParamKey, key)
                        || TextUtils.equals(legacyHotWordKey, key) || TextUtils.equals(keywordKey, key)
                        || TextUtils.equals(needHistoryKey, key) || TextUtils.equals(closeSuggestKey,  key)) {
                    continue;
                }
                Object obj = bundle.get(key);
                // Null values are dropped and others stringified, e.g. a bundle {target:"x",
                // actionSrc:"a", n:3} yields extParams {"actionSrc":"a","n":"3"}.
                if (obj != null)
                    ext.put(key, String.valueOf(obj));
            }
            JSONObject extJson = new JSONObject(ext);
            extParams = extJson.toString();
        }
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle arg0) {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        LogCatLog.i("GlobalSearchApp", "GlobalSearchApp onRestart !");

        // Parsing happens before the time check, so the fields are updated even when this restart
        // launches nothing.
        parseBundle(bundle);

        try {
            // Drops a restart within one second of the last launch; abs also covers a clock moved
            // backwards. E.g. a launch at 5000 ms and a restart at 5600 gives 600 < 1000 and
            // returns, while a restart at 6200 launches and stores 6200.
            if (Math.abs(System.currentTimeMillis() - lastStartTime) < 1000) {
                LogCatLog.i("GlobalSearchApp", "onRestart laststarttime < 1000");
                return;
            }
        } catch (Throwable be) {
            LogCatLog.printStackTraceAndMore(be);
        }

        lastStartTime = System.currentTimeMillis();

        launchSearch();
    }

    @Override
    protected void onStart() {
        LogCatLog.i("GlobalSearchApp", "GlobalSearchApp onStart !");

        // Recorded before launching so that an onRestart arriving right after this start is
        // suppressed.
        lastStartTime = System.currentTimeMillis();

        launchSearch();
    }

    private void launchSearch() {
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        Application ec = context.getApplicationContext();
        // Used only to choose the target page when a group id is set.
        Activity topActivity = context.getTopActivity().get();

        Intent intent = new Intent();
        // With no target the main page gets only the source, extra parameters, hint and query
        // word; hot word, keyword, flags, service type and city code are not passed.
        if (TextUtils.isEmpty(target)) {
            intent.setClass(ec, MainSearchActivity.class);
            intent.putExtra("actionSrc", actionSource);
            intent.putExtra("extParams", extParams);
            intent.putExtra(queryHintKey, queryHint);
            intent.putExtra(queryWordKey, queryWord);
        } else {
            // When a search page is already on top, a MoreSearchActivity is opened over it,
            // otherwise an IndexSearchActivity; both receive the same extras below.
            if (topActivity != null && topActivity instanceof SearchActivity) {
                intent.setClass(ec, MoreSearchActivity.class);
                intent.putExtra("actionSrc", actionSource);
            } else {
                intent.setClass(ec, IndexSearchActivity.class);
                intent.putExtra("actionSrc", actionSource);
            }
            intent.putExtra("extParams", extParams);
            intent.putExtra(SearchParamsBase.GROUP_ID_KEY, target);
            intent.putExtra(SearchParamsBase.NEED_FOCUS_KEY, true);
            intent.putExtra(SearchParamsBase.KEYWORD_KEY, keyword);
            intent.putExtra(SearchParamsBase.QUERY_HINT_KEY, queryHint);
            intent.putExtra(SearchParamsBase.QUERY_WORD_KEY, queryWord);
            intent.putExtra(SearchParamsBase.HOT_WORD_KEY, hotWord);
            intent.putExtra(SearchParamsBase.NEED_HISTORY_KEY, needHistory);
            intent.putExtra(SearchParamsBase.CLOSE_SUGGEST_KEY, closeSuggest);
            // The service type travels under "content_type", the key EverywhereHandler reads for
            // its filter arguments.
            intent.putExtra("content_type", serviceType);
            intent.putExtra("city_code", cityCode);
        }

        // Started through the micro-application context on behalf of the top running app rather
        // than from an Activity.
        AlipayApplication.getInstance().getMicroApplicationContext()
                .startActivity(context.findTopRunningApp(), intent);
    }

    @Override
    public String getEntryClassName() {
        return null;
    }
}
