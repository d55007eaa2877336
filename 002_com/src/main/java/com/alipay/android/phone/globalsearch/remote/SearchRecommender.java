/*
 * Lazily created singleton that turns recommendation search results into display lists for a
 * SuggestionListener. Its constructor obtains the search RPC proxy and builds the static request
 * parameters once, and RecommendRequestTask reads both. That task then calls onGroupResult or
 * onAppResult. A group result becomes a header, one model per hit and a trailing group-record
 * item. An app result's hit ids are resolved to models through AppManageService and ordered by the
 * server's hit order. recommendList, modelsById, sortedAppIds and groupName are instance state
 * that each app result overwrites.
 */
package com.alipay.android.phone.globalsearch.remote;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.SuggestionListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.openplatform.modle.IntelligentInMode;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobilesearch.biz.rpc.service.MrpcSearchFacade;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.HitHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.PromotionInfoHybirdPB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchRecommender {
    /**
     * Filled once on first construction and shared with RecommendRequestTask, which merges it into
     * every request's parameters.
     */
    static Map requestParams;
    static MrpcSearchFacade searchFacade;
    private static SearchRecommender instance;
    /**
     * May be null, and every callback checks it before use.
     */
    public SuggestionListener listener;
    /**
     * Keyed by bizId and cleared only when a non-empty app list arrives, so an empty app result
     * leaves the previous entries in place.
     */
    public Map modelsById = new HashMap();
    public ArrayList recommendList = new ArrayList();
    /**
     * Hit bizIds in server order, reset at the start of each app result and used to order the
     * resolved models.
     */
    private ArrayList sortedAppIds = new ArrayList();
    private String groupName;

    private SearchRecommender() {
        RpcService rpcService = ((RpcService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()));
        searchFacade = rpcService.getRpcProxy(MrpcSearchFacade.class);
        if (requestParams == null) {
            requestParams = new HashMap();
            requestParams.put("trace", "DEBUG");
            FlybirdTemplateCache.getInstance();
            requestParams.put("bird_params", FlybirdTemplateCache.getBirdParams());
            requestParams.put("client_version", SearchUtils.getVersionName());
            requestParams.put("client_os", "android");
        }
    }

    /**
     * Creation and lookup both happen under the class lock, so only one instance, and one run of
     * the constructor, ever exists.
     */
    public static SearchRecommender getInstance() {
        synchronized (SearchRecommender.class) {
            if (instance == null) {
                instance = new SearchRecommender();
            }
            return instance;
        }
    }

    /**
     * Copies a server hit into a model. Its ext is converted to a HashMap and also merged into the
     * model's JSON view, and promotion and plugin infos are written there as JSON arrays. suggest
     * is stored as discount and position as the hit's index. promotionInfos and pluginInfos are
     * iterated directly, so both must be non-null.
     */
    private static void fillModel(String suggest, String groupId, String templateId, int position, HitHybirdPB g, GlobalSearchModel model) {
        model.actionParam = g.actionParam;
        model.actionType = g.actionType;
        model.bizId = g.bizId;
        model.desc = g.desc;
        model.icon = g.icon;
        model.name = g.name;
        model.templateId = templateId;
        model.ext = SearchUtils.toHashMap(g.ext);
        model.toJson().putAll(model.ext);
        model.groupId = groupId;
        model.group = model.groupId;
        model.groupIdForLog = model.groupId;
        model.fromServer = true;
        model.actIcons = g.actIcons;
        model.position = position;
        model.button = "recommend";
        model.discount = suggest;

        JSONArray pinfos = new JSONArray();
        for (PromotionInfoHybirdPB p : g.promotionInfos) {
            JSONObject o = new JSONObject();
            o.put("code", p.code);
            o.put("icon", p.icon);
            o.put("name", p.name);
            o.put("type", p.type);
            pinfos.add(o);
        }
        model.toJson().put("promotionInfos", pinfos);

        JSONArray pluginInfos = new JSONArray();
        for (String p : g.pluginInfos) {
            pluginInfos.add(p);
        }
        model.toJson().put("pluginInfos", pluginInfos);

        // Because ext was merged into the JSON view above, an ext entry named actionParam fills an
        // empty actionParam here.
        if (TextUtils.isEmpty(model.actionParam) && model.toJson() != null && model.toJson().containsKey("actionParam")) {
            model.actionParam = model.toJson().getString("actionParam");
        }

    }

    /**
     * recommendList is always cleared first. For a non-empty list, models are indexed by bizId, a
     * header is added, and then models are appended in sortedAppIds order, skipping ids with no
     * model. For example, ids a, b, c with models only for c and a give header, a, c. The listener
     * receives this same field list, which the next app result clears.
     */
    private void updateAppRecommend(List list) {
        recommendList.clear();
        if (list != null && !list.isEmpty()) {
            this.modelsById.clear();
            for (Object item : list) {
                GlobalSearchModel model = (GlobalSearchModel) item;
                model.button = "recommend";
                model.discount = "app_recommend";
                model.templateId = TemplateType.App.templateId;
                modelsById.put(model.bizId, model);
            }
            this.recommendList.add(com.alipay.android.phone.globalsearch.util.SearchUtils.createHeaderItem(SearchCategory.App.getName(), this.groupName));
            for (Object sortedAppId : sortedAppIds) {
                String appId = (String) sortedAppId;
                LogCatLog.i("searchRecommend", "sorted appId:" + appId);
                GlobalSearchModel globalSearchModel = (GlobalSearchModel) modelsById.get(appId);
                if (globalSearchModel != null) {
                    globalSearchModel.showFooterDivider = true;
                    this.recommendList.add(globalSearchModel);
                }
            }
            // The logged count is the number of models returned, not how many were placed after
            // matching ids.
            SearchTrackHelper.logPageStart("app_recommend", list.size());
        } else {
            SearchTrackHelper.logPageStart("app_recommend", 0);
        }
        if (listener != null) {
            listener.onSuggestionsLoaded(recommendList, "app_recommend");
        }
    }

    /**
     * Marks a footer divider on every existing element except the last, then appends the new model
     * without touching its flag. For example, with three elements, indices 0 and 1 get true and
     * index 2 gets false, and the model lands at index 3. Every existing element is cast to
     * GlobalSearchModel.
     */
    private static void appendModel(List recommendList, GlobalSearchModel model) {
        int size = recommendList.size();
        for (int i = 0; i < size; i++) {
            GlobalSearchModel m = (GlobalSearchModel) recommendList.get(i);
            m.showFooterDivider = i < size - 1;
        }
        recommendList.add(model);
    }

    /**
     * RecommendRequestTask passes the scene code as suggest and the keyword as groupId. Only the
     * first group record is used, and a header is added only when that group has hits.
     */
    final void onGroupResult(MSearchResultHybirdPB result, String suggest, String groupId) {

        List recommendList = new ArrayList();
        if (result.groupRecords != null && (!result.groupRecords.isEmpty())) {
            GroupRecordHybirdPB group = (GroupRecordHybirdPB) result.groupRecords.get(0);
            String templateId = group.templateId;
            if (group.hits != null && (!group.hits.isEmpty())) {
                recommendList.add(com.alipay.android.phone.globalsearch.util.SearchUtils.createHeaderItem(groupId, group.groupName));
                int hitsSize = group.hits.size();
                for (int i = 0; i < hitsSize; i++) {
                    HitHybirdPB g = group.hits.get(i);
                    GlobalSearchModel model = new GlobalSearchModel();
                    // Each model's position is its hit index, counted without the header.
                    fillModel(suggest, groupId, templateId, i, g, model);
                    recommendList.add(model);

                    String templateId1 = model.templateId;
                    if (TextUtils.isEmpty(templateId1)) {
                        LogCatLog.d("searchRecommend", "templateId is null");
                    } else {
                        // Template registration failures are logged and do not stop the remaining
                        // hits.
                        try {
                            FlybirdTemplateCache.getInstance().registerTemplate(templateId1, (String) null);
                            FlybirdTemplateCache.getInstance().flushPendingTemplates();
                        } catch (Throwable e) {
                            LogCatLog.printStackTraceAndMore(e);
                        }
                    }
                }

                SearchTrackHelper.logPageStart(suggest, group.hits.size());
                GlobalSearchModel item = com.alipay.android.phone.globalsearch.util.SearchUtils.fromGroupRecord(group);
                // With the header at index 0, size minus one equals the hit count. For example,
                // three hits give size 4, so the group item gets position 3 and lands at index 4.
                item.position = recommendList.size() - 1;
                appendModel(recommendList, item);

            } else {
                SearchTrackHelper.logPageStart(suggest, 0);
            }
        } else {
            SearchTrackHelper.logPageStart(suggest, 0);
        }
        // The listener gets a new list, which is empty when there is no group or no hits.
        if (listener != null) {
            listener.onSuggestionsLoaded(recommendList, suggest);
        }
    }

    /**
     * groupName is taken from the first group even when it has no hits. Each hit bizId is wrapped
     * for AppManageService, which is skipped when there are no hits.
     */
    final void onAppResult(MSearchResultHybirdPB result) {
        this.sortedAppIds.clear();
        List appList = new ArrayList();
        if (result.groupRecords != null && !result.groupRecords.isEmpty()) {
            GroupRecordHybirdPB group = (GroupRecordHybirdPB) result.groupRecords.get(0);
            this.groupName = group.groupName;
            if (group.hits != null && !group.hits.isEmpty()) {
                for (Object hit : group.hits) {
                    HitHybirdPB appHit = (HitHybirdPB) hit;
                    LogCatLog.d("searchRecommend", "appid = " + appHit.bizId);
                    IntelligentInMode appInfo = new IntelligentInMode();
                    appInfo.setAppId(appHit.bizId);
                    appList.add(appInfo);
                    this.sortedAppIds.add(appHit.bizId);
                }
            }
        }
        if (!appList.isEmpty()) {
            AppManageService appManageService = (AppManageService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
            // The service's returned list replaces the request list, and updateAppRecommend casts
            // each of its elements to GlobalSearchModel.
            appList = appManageService.getGlobalSearchModel(appList);
        }
        updateAppRecommend(appList);
    }
}
