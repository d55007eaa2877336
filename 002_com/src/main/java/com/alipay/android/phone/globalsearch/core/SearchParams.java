/*
 * Builds the search page's parameters from a launching Intent. Values are first read from typed
 * extras. JSON from the filterArgs and extParams extras is then merged into params, and matching
 * entries there fill empty strings and override flags. Each matched key is removed from params, so
 * params ends up holding only the entries no field consumed. Last come legacy key names, a
 * homeType correction, HTML stripping of the query texts, and a "default" homeType.
 */
package com.alipay.android.phone.globalsearch.core;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.util.SearchUtils;

import java.util.HashMap;
import java.util.Map;

public final class SearchParams extends SearchParamsBase {
    private String extParams;
    private String filterArgs;
    public boolean closeSuggest = false;
    public String frontCode;
    public String groupId;
    public int historyCount;
    public String homeType;
    public String hotWordKey;
    public boolean isRecommend = false;
    public String keyword;
    public boolean needFocus = false;
    public boolean needHeader = true;
    public boolean needHistory = false;
    public boolean needMoreItem = false;
    /**
     * After parseIntent this holds only JSON entries no field consumed, stored as strings.
     */
    public Map params = new HashMap();
    public String queryHint;
    public String queryWord;
    public String scene;
    public String suggestActionSrc;
    public String tableName;
    public String titleName;
    public String wid;

    /**
     * Fields are copied one by one. params is assigned by reference, so the copy and the original
     * share the same map.
     */
    public final SearchParams copy() {
        SearchParams searchParams = new SearchParams();
        searchParams.filterArgs = this.filterArgs;
        searchParams.extParams = this.extParams;
        searchParams.scene = this.scene;
        searchParams.params = this.params;
        searchParams.frontCode = this.frontCode;
        searchParams.groupId = this.groupId;
        searchParams.homeType = this.homeType;
        searchParams.keyword = this.keyword;
        searchParams.queryHint = this.queryHint;
        searchParams.queryWord = this.queryWord;
        searchParams.wid = this.wid;
        searchParams.hotWordKey = this.hotWordKey;
        searchParams.suggestActionSrc = this.suggestActionSrc;
        searchParams.tableName = this.tableName;
        searchParams.titleName = this.titleName;
        searchParams.needHeader = this.needHeader;
        searchParams.needMoreItem = this.needMoreItem;
        searchParams.isRecommend = this.isRecommend;
        searchParams.needHistory = this.needHistory;
        searchParams.closeSuggest = this.closeSuggest;
        searchParams.needFocus = this.needFocus;
        searchParams.historyCount = this.historyCount;
        searchParams.params = this.params;
        return searchParams;
    }

    @Override
    public final void parseIntent(Intent intent) {
        this.groupId = SearchParamsBase.getStringParam(SearchParamsBase.GROUP_ID_KEY, intent);
        this.homeType = SearchParamsBase.getStringParam(SearchParamsBase.HOME_TYPE_KEY, intent);
        this.filterArgs = SearchParamsBase.getStringParam(SearchParamsBase.FILTER_ARGS_KEY, intent);
        this.extParams = SearchParamsBase.getStringParam(SearchParamsBase.EXT_PARAMS_KEY, intent);
        // filterArgs is merged first, then extParams, so for a key present in both the extParams
        // value is kept.
        SearchParamsBase.parseJsonInto(this.filterArgs, this.params);
        SearchParamsBase.parseJsonInto(this.extParams, this.params);
        this.keyword = SearchParamsBase.getStringParam(SearchParamsBase.KEYWORD_KEY, intent);
        this.queryHint = SearchParamsBase.getStringParam(SearchParamsBase.QUERY_HINT_KEY, intent);
        this.queryWord = SearchParamsBase.getStringParam(SearchParamsBase.QUERY_WORD_KEY, intent);
        this.hotWordKey = SearchParamsBase.getStringParam(SearchParamsBase.HOT_WORD_KEY, intent);
        this.frontCode = SearchParamsBase.getStringParam(SearchParamsBase.FRONT_CODE_KEY, intent);
        this.suggestActionSrc = SearchParamsBase.getStringParam(SearchParamsBase.SUGGEST_ACTION_SRC_KEY, intent);
        this.tableName = SearchParamsBase.getStringParam("tableName", intent);
        this.titleName = SearchParamsBase.getStringParam("titleName", intent);
        this.needFocus = intent.getBooleanExtra(SearchParamsBase.NEED_FOCUS_KEY, false);
        this.needHeader = intent.getBooleanExtra(SearchParamsBase.NEED_HEADER_KEY, true);
        this.needMoreItem = intent.getBooleanExtra(SearchParamsBase.NEED_MORE_ITEM_KEY, false);
        this.isRecommend = intent.getBooleanExtra(SearchParamsBase.IS_RECOMMEND_KEY, false);
        this.needHistory = intent.getBooleanExtra(SearchParamsBase.NEED_HISTORY_KEY, false);
        this.closeSuggest = intent.getBooleanExtra(SearchParamsBase.CLOSE_SUGGEST_KEY, false);
        // Strings from params only fill fields the intent left empty. Boolean entries of "true",
        // "yes", "false" or "no" replace the intent's value. Every matched key is removed from
        // params. For example, with no keyword extra and extParams {"keyword":"abc"}, keyword
        // becomes "abc" and params loses that entry.
        if (!(this.params == null || this.params.isEmpty())) {
            this.keyword = SearchParamsBase.resolveStringParam(SearchParamsBase.KEYWORD_KEY, this.keyword, this.params);
            this.queryHint = SearchParamsBase.resolveStringParam(SearchParamsBase.QUERY_HINT_KEY, this.queryHint, this.params);
            this.queryWord = SearchParamsBase.resolveStringParam(SearchParamsBase.QUERY_WORD_KEY, this.queryWord, this.params);
            // wid and historyCount (below) are read only from params and have no intent extra.
            this.wid = SearchParamsBase.resolveStringParam(SearchParamsBase.WID_KEY, this.wid, this.params);
            this.hotWordKey = SearchParamsBase.resolveStringParam(SearchParamsBase.HOT_WORD_KEY, this.hotWordKey, this.params);
            this.frontCode = SearchParamsBase.resolveStringParam(SearchParamsBase.FRONT_CODE_KEY, this.frontCode, this.params);
            this.homeType = SearchParamsBase.resolveStringParam(SearchParamsBase.HOME_TYPE_KEY, this.homeType, this.params);
            this.suggestActionSrc = SearchParamsBase.resolveStringParam(SearchParamsBase.SUGGEST_ACTION_SRC_KEY, this.suggestActionSrc, this.params);
            this.tableName = SearchParamsBase.resolveStringParam("tableName", this.tableName, this.params);
            this.titleName = SearchParamsBase.resolveStringParam("titleName", this.titleName, this.params);
            this.needFocus = SearchParamsBase.getBooleanParam(SearchParamsBase.NEED_FOCUS_KEY, this.needFocus, this.params);
            this.needHeader = SearchParamsBase.getBooleanParam(SearchParamsBase.NEED_HEADER_KEY, this.needHeader, this.params);
            this.needMoreItem = SearchParamsBase.getBooleanParam(SearchParamsBase.NEED_MORE_ITEM_KEY, this.needMoreItem, this.params);
            this.isRecommend = SearchParamsBase.getBooleanParam(SearchParamsBase.IS_RECOMMEND_KEY, this.isRecommend, this.params);
            this.needHistory = SearchParamsBase.getBooleanParam(SearchParamsBase.NEED_HISTORY_KEY, this.needHistory, this.params);
            this.closeSuggest = SearchParamsBase.getBooleanParam(SearchParamsBase.CLOSE_SUGGEST_KEY, this.closeSuggest, this.params);
            this.historyCount = SearchParamsBase.getIntParam("historyCount", this.historyCount, this.params);
        }
        // Fallback keys accepted in addition to the regular ones
        if (!this.needHistory) {
            // This runs even when params was empty. Because consumed keys were removed above,
            // these lookups only see keys no field has taken.
            this.needHistory = SearchParamsBase.getBooleanParam("needHistoy", this.needHistory, this.params);
        }
        if (TextUtils.isEmpty(this.queryHint)) {
            // queryHint, not queryWord, takes this key's value.
            this.queryHint = SearchParamsBase.resolveStringParam("queyWord", this.queryHint, this.params);
        }
        if (TextUtils.isEmpty(this.hotWordKey)) {
            this.hotWordKey = SearchParamsBase.resolveStringParam("spaceCode", this.hotWordKey, this.params);
        }
        // Only this groupId and homeType pair is rewritten. Matching ignores case.
        if ("community".equalsIgnoreCase(this.groupId) && "global_home_birdnest".equalsIgnoreCase(this.homeType)) {
            this.homeType = "global_home_list";
        }
        // Stripping runs after every source has been merged, so values from params are cleaned
        // too.
        this.queryHint = SearchUtils.stripHtml(this.queryHint);
        this.queryWord = SearchUtils.stripHtml(this.queryWord);
        this.keyword = SearchUtils.stripHtml(this.keyword);
        // Guarantees a non-empty homeType for callers.
        if (TextUtils.isEmpty(this.homeType)) {
            this.homeType = "default";
        }
    }

    public final void dispose() {
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
