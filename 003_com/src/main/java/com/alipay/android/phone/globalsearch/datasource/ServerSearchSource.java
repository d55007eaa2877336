/*
 * Turns a server SearchResult into grouped lists of GlobalSearchModel and publishes them through
 * the shared cacheStore. addNewData is the entry point: it drops responses for a stale keyword,
 * rebuilds the filter menus, and updates per-group maps (more flag, names, more links, running
 * counts). It then converts each group's hits into a pending list, with the related_search group
 * folded into one model. After that it sends queued template parameters to the template service,
 * clears local pending categories that a recent-aware server provider already covers, and
 * publishes header, items and footer per group before notifying the listener. The per-group maps
 * persist across pages until clearMoreData, setListener, clearAll or release reset them.
 */
package com.alipay.android.phone.globalsearch.datasource;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.DynamicTemplateService.TemplateStatus;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchReadyState;
import com.alipay.android.phone.globalsearch.category.TemplateIdRegistry;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobilesearch.common.service.facade.domain.GroupRecord;
import com.alipay.mobilesearch.common.service.facade.domain.Hit;
import com.alipay.mobilesearch.common.service.facade.domain.MenuGroup;
import com.alipay.mobilesearch.common.service.facade.domain.MenuInfo;
import com.alipay.mobilesearch.common.service.facade.domain.PromotionInfo;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServerSearchSource extends BaseDataSource {
    /**
     * Set only when exactly one group has a count entry and a related_search pending list exists;
     * reset to null at the start of each addNewData and in clearAll.
     */
    public GlobalSearchModel relatedModel;

    @SuppressWarnings("unused")
    private final String searchServerTag = "search_server";

    private final String billGroupId = "bill";
    private final String giftGroupId = "gift";

    /**
     * Running total of hit counts per group across pages, returned by getPageIndex as the next
     * offset: counts of 10 then 10 give 20.
     */
    private Map<String, Integer> countByGroup = new ConcurrentHashMap<>();
    /**
     * Template id to parameter string for templates first seen in the current response; cleared at
     * each addNewData, and entries leave once the template service reports a non-FAIL status.
     */
    private Map<String, String> pendingTemplates = new ConcurrentHashMap<>();

    private Map<String, String> groupNames = new ConcurrentHashMap<>();
    /**
     * Whether a group gets a "more" footer. Readers unbox the value, so a group they look up must
     * have an entry; addNewData writes one for every group with hits before building its models.
     */
    public Map<String, Boolean> hasMoreByGroup = new ConcurrentHashMap<>();
    private Map<String, String> moreLinkNames = new ConcurrentHashMap<>();
    private Map<String, String> moreLinkUrls = new ConcurrentHashMap<>();

    public ServerSearchSource(SearchCategory category, boolean share) {
        super(category, share);
    }

    /**
     * Copies one hit into a model. The divider is shown on every hit but the last, the position is
     * offset by the page index, and the hit's own template JSON takes precedence over the group's
     * when caching template parameters.
     */
    private GlobalSearchModel toSearchModel(SearchRequest2 request, String groupId, String groupTemplateId, String groupJson, int pageIndex, int count,
                                            int pos, Hit hit) {
        GlobalSearchModel rsModel = new GlobalSearchModel();
        // With a count of 5, hits at pos 0 to 3 get a divider and the one at pos 4 does not.
        rsModel.showFooterDivider = (pos < count - 1);
        rsModel.actionParam = hit.actionParam;
        rsModel.actionType = hit.actionType;
        rsModel.bizId = hit.bizId;
        rsModel.desc = hit.desc;
        rsModel.icon = hit.icon;
        rsModel.name = hit.name;
        rsModel.templateId = resolveTemplateId(hit, groupTemplateId);
        rsModel.groupId = groupId;
        rsModel.ext = hit.ext;
        rsModel.extJson = SearchUtils.toJsonObject(hit.ext);
        rsModel.group = groupId;
        rsModel.groupIdForLog = groupId;
        rsModel.fromServer = true;
        rsModel.actIcons = hit.actIcons;
        JSONArray promotionArray = new JSONArray();
        // hit.promotionInfos and hit.pluginInfos are iterated directly, so both must be non-null.
        // Each promotion is flattened to a JSON object with code, icon, name and type.
        for (PromotionInfo promotionInfo : hit.promotionInfos) {
            JSONObject obj = new JSONObject();
            obj.put("code", promotionInfo.code);
            obj.put("icon", promotionInfo.icon);
            obj.put("name", promotionInfo.name);
            obj.put("type", promotionInfo.type);
            promotionArray.add(obj);
        }
        // The arrays go into the model's JSON form rather than into typed fields.
        rsModel.toJson().put("promotionInfos", promotionArray);
        JSONArray pluginArray = new JSONArray();
        for (Map<String, String> pluginInfo : hit.pluginInfos) {
            pluginArray.add(pluginInfo);
        }
        rsModel.toJson().put("pluginInfos", pluginArray);
        // pageIndex 20 and pos 3 give position 23.
        rsModel.position = pageIndex + pos;
        rsModel.price = request.sessionToken;
        // When the hit has no action parameter, the one inside its ext JSON is used if that key is
        // present.
        if (TextUtils.isEmpty(rsModel.actionParam)) {
            if (rsModel.extJson != null && rsModel.extJson.containsKey("actionParam")) {
                rsModel.actionParam = rsModel.extJson.getString("actionParam");
            }
        }
        if (TextUtils.isEmpty(hit.templateJson)) {
            cacheTemplate(rsModel, groupJson);
        } else {
            cacheTemplate(rsModel, hit.templateJson);
        }
        return rsModel;
    }

    /**
     * Returns the hit's template id if it has one, else the group's, and null when both are empty.
     * A leading "APGlobalSearch.bundle/bd/" is removed: "APGlobalSearch.bundle/bd/x" becomes "x".
     */
    private static String resolveTemplateId(Hit hit, String groupTemplateId) {
        String templateId = null;
        if (!TextUtils.isEmpty(groupTemplateId) || !TextUtils.isEmpty(hit.templateId)) {
            templateId = !TextUtils.isEmpty(hit.templateId) ? hit.templateId : groupTemplateId;
            if (templateId.startsWith("APGlobalSearch.bundle/bd/")) {
                String prefix = "APGlobalSearch.bundle/bd/";
                String stripped = templateId.replace(prefix, "");
                LogCatLog.d("search_server", "processTemplateId : " + templateId);
                templateId = stripped;
            }
        }

        return templateId;
    }

    /**
     * Pairs five local category names by index with server provider names; the first three all map
     * to PublicPlatForm's server name, so both arrays must stay the same length. For each local
     * category with a non-empty pending list, the pending list is removed only when the paired
     * provider is a RecentAwareDataSource and reports recent data for those models since start.
     */
    private void flushPendingGroups(long start) {
        String[] localCategories = {SearchCategory.PublicPlatForm.getName(),
                SearchCategory.PublicLife.getName(),
                SearchCategory.LifeSubscription.getName(), "app_server", "community"};
        String[] serverCategoryNames = {SearchCategory.PublicPlatForm.serverName, SearchCategory.PublicPlatForm.serverName,
                SearchCategory.PublicPlatForm.serverName, SearchCategory.App.serverName,
                SearchCategory.Contacts.serverName};

        for (int i = 0; i < localCategories.length; i++) {
            String localCategoryName = localCategories[i];
            List<GlobalSearchModel> localModels = cacheStore.getPending(localCategoryName);
            if (localModels == null || localModels.size() <= 0) {
                continue;
            }
            String serverCategoryName = serverCategoryNames[i];
            SearchDataSource serverDataSource = cacheStore.getProvider(serverCategoryName);
            if (serverDataSource != null && serverDataSource instanceof RecentAwareDataSource) {
                if (((RecentAwareDataSource) serverDataSource).hasRecentData(localModels, start)) {
                    cacheStore.removePending(localCategoryName);
                }
            }
        }
    }

    /**
     * Only templates the registry reports as new are queued. Parameters passed in are used as they
     * are; when none are passed, the template service builds them with the top activity as
     * context.
     */
    private void cacheTemplate(GlobalSearchModel rsModel, String birdParams) {
        LogCatLog.d("flybird", String.format("groupId : %s, templateId : %s", rsModel.groupId, rsModel.templateId));
        // Queue bird parameters for templates that are not registered yet
        if (!TextUtils.isEmpty(rsModel.templateId)) {
            TemplateIdRegistry.registerTemplate(rsModel.templateId);
            boolean isNewTemplate = TemplateIdRegistry.isNewTemplate(rsModel.templateId);
            if (isNewTemplate) {
                if (!TextUtils.isEmpty(birdParams)) {
                    pendingTemplates.put(rsModel.templateId, birdParams);
                } else {
                    WeakReference activity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
                    DynamicTemplateService templateService = getTemplateService();
                    String birdParam = templateService.birdParams(rsModel.templateId, (Context) activity.get());
                    pendingTemplates.put(rsModel.templateId, birdParam);
                }
            }
        }
    }

    /**
     * Converts every hit, passing the group size so the last model gets no divider, and stores the
     * list as the group's pending data.
     */
    private void addGroupHits(SearchRequest2 request, String groupId, List<Hit> hits, String groupTemplateId,
                              String groupJson, int pageIndex) {
        LogCatLog.d("search_server", String.format("group id : %s", groupId));
        final List<GlobalSearchModel> models = new ArrayList<>();
        int size = hits.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            Hit hit = hits.get(i);
            GlobalSearchModel model = toSearchModel(request, groupId, groupTemplateId, groupJson,
                    pageIndex, size, i, hit);
            models.add(model);
            // A failure while building the log text is logged and does not stop conversion of the
            // remaining hits.
            try {
                sb.append(model.groupIdForLog + "+" + model.bizId + "|");
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }

        cacheStore.putPending(groupId, models);
    }

    /**
     * Folds a related-search group into one model. Fewer than two hits stores nothing. Otherwise
     * only hits with a non-empty bizId and a non-empty "phrase" ext value count: their bizIds are
     * joined with ";" (a, b gives "a;b"), scalar fields come from the last counted hit, and each
     * counted hit's ext is copied into the related_data array. If no hit counts, the model is
     * still stored with an empty array.
     */
    private void addRelatedSearch(String groupId, List<Hit> hits, String groupTemplateId) {
        if (hits.size() < 2) {
            return;
        }
        final List<GlobalSearchModel> models = new ArrayList<>();
        GlobalSearchModel rsModel = new GlobalSearchModel();
        models.add(rsModel);
        JSONArray relatedSearchData = new JSONArray();
        rsModel.extJson = new JSONObject();
        rsModel.extJson.put("related_data", relatedSearchData);
        for (Hit hit : hits) {
            if (TextUtils.isEmpty(hit.bizId)) {
                continue;
            }
            // hit.ext is read directly, so every hit with a bizId must carry a non-null ext map.
            if (!hit.ext.containsKey("phrase") || TextUtils.isEmpty(hit.ext.get("phrase"))) {
                continue;
            }

            rsModel.showFooterDivider = false;
            rsModel.actionParam = hit.actionParam;
            rsModel.actionType = hit.actionType;
            if (!TextUtils.isEmpty(rsModel.bizId)) {
                rsModel.bizId = rsModel.bizId + ";" + hit.bizId;
            } else {
                rsModel.bizId = hit.bizId;
            }
            rsModel.desc = hit.desc;
            rsModel.icon = hit.icon;
            rsModel.name = hit.name;
            rsModel.templateId = resolveTemplateId(hit, groupTemplateId);
            rsModel.groupId = groupId;
            rsModel.group = groupId;
            rsModel.groupIdForLog = groupId;
            rsModel.fromServer = true;
            rsModel.actIcons = hit.actIcons;
            rsModel.position = 0;
            JSONObject relatedSearchItemData = new JSONObject();
            relatedSearchItemData.putAll(hit.ext);
            relatedSearchData.add(relatedSearchItemData);
        }
        cacheStore.putPending(groupId, models);
    }

    /**
     * Publishes groups in server order. Each group with pending models gets refreshed dividers, a
     * header (except the gift group), the items, and a footer when its more flag is set; the list
     * is then stored as that group's results.
     */
    private void publishGroups(List<GroupRecord> groups) {
        for (GroupRecord groupRecord : groups) {
            String groupId = groupRecord.groupId;
            List<GlobalSearchModel> childModels = cacheStore.getPending(groupId);
            if (childModels == null || childModels.isEmpty()) {
                continue;
            }

            updateFooterDividers(childModels);

            String name = groupNames.get(groupId);
            String moreLinkName = moreLinkNames.get(groupId);
            String moreLinkUrl = moreLinkUrls.get(groupId);

            List<GlobalSearchModel> models = new ArrayList<>();

            if (!TextUtils.equals(groupId, giftGroupId)) {
                GlobalSearchModel model = SearchHelper.buildHeaderModel(groupId, name);
                models.add(model);
            }
            models.addAll(childModels);

            if (hasMoreByGroup.get(groupId)) {
                GlobalSearchModel footer = SearchHelper.buildMoreModel(groupId, moreLinkName, moreLinkUrl);
                // The footer takes the index of the last existing entry: a header plus 3 items
                // gives position 3.
                footer.position = models.size() - 1;
                footer.ext = groupRecord.ext;
                footer.extJson = SearchUtils.toJsonObject(groupRecord.ext);
                appendModel(models, footer);
            }

            cacheStore.putResults(groupId, models);

            if (enabled) {
                // childModels is non-empty at this point, so this always marks the server category
                // ready.
                SearchReadyState.markReady(SearchCategory.Server.getName(), !models.isEmpty());
            }
        }
    }

    /**
     * Sends every queued parameter set to the template service and removes templates whose status
     * is non-null and not FAIL. Failed ones stay until the next addNewData clears the map. Any
     * Throwable is logged, so template handling cannot stop publishing.
     */
    private void checkBirdTemplates() {
        if (!pendingTemplates.isEmpty()) {
            try {
                WeakReference context = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
                DynamicTemplateService templateService = getTemplateService();
                Map<String, TemplateStatus> templateStatusMap = templateService.handleBirdResponse(pendingTemplates, (Context) context.get());

                if (templateStatusMap != null) {
                    LogCatLog.i("searchFlybird", templateStatusMap.toString());
                    for (String templateId : templateStatusMap.keySet()) {
                        TemplateStatus action = templateStatusMap.get(templateId);
                        if (action != null && action != TemplateStatus.FAIL) {
                            pendingTemplates.remove(templateId);
                        }
                    }
                }
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    /**
     * Looks the service up by interface name in the micro application context; callers use the
     * result without a null check.
     */
    private static DynamicTemplateService getTemplateService() {
        return (DynamicTemplateService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
    }

    @Override
    public int getPageIndex(String key) {
        if (countByGroup.containsKey(key)) {
            return countByGroup.get(key);
        }

        return 0;
    }

    @Override
    public List<GlobalSearchModel> loadModels(String key, boolean fromTest) {
        LogCatLog.i("search", String.format("getGroupData : %s", key));
        List<GlobalSearchModel> models = new ArrayList<>();
        List<GlobalSearchModel> groupDataList = cacheStore.getPending(key);
        if (groupDataList != null && !groupDataList.isEmpty()) {
            updateFooterDividers(groupDataList);
            if (fromTest) {
                GlobalSearchModel model = SearchHelper.buildHeaderModel(key, groupNames.get(key));
                // models is still empty here, so the header gets position -1.
                model.position = models.size() - 1;
                models.add(model);
            }
            models.addAll(groupDataList);

            if (SearchCategory.CityService.getName().equals(key)) {
                if (hasMoreByGroup.get(key)) {
                    GlobalSearchModel footer = SearchHelper.buildMoreModel(key, moreLinkNames.get(key), moreLinkUrls.get(key));
                    // The footer gets its own index, the list size before it is added.
                    footer.position = models.size();
                    models.add(footer);
                }
            }
        }

        return models;
    }

    @Override
    public void release() {
        super.release();
        clearAll();
        pendingTemplates.clear();
    }

    @Override
    public void addNewData(Object result, SearchRequest2 request, boolean hasMore, int pageIndex, long start) {
        SearchResult server = (SearchResult) result;
        relatedModel = null;
        // A non-null response whose query differs from the current keyword is dropped with no
        // listener call; relatedModel has already been reset.
        if (server != null && !TextUtils.equals(request.keyword, server.query)) {
            return;
        }
        // A failure to mark the timing log is only logged.
        try {
            cacheStore.getLog(start).markEnd("server");
        } catch (Throwable e) {
            LogCatLog.w("search log", e.getMessage());
        }
        pendingTemplates.clear();

        // A null response reports the category with onSelected when disabled, and otherwise with
        // onSelectedWithFlag and a null request.
        if (server == null) {
            if (listener != null) {
                if (!enabled) {
                    listener.onSelected(request, SearchCategory.Server.getName());
                } else {
                    listener.onSelectedWithFlag(null, SearchCategory.Server.getName(), true);
                }
            }
            return;
        }

        // The category is marked not ready before rebuilding; publishGroups marks it ready again
        // per group.
        if (enabled) {
            SearchReadyState.markReady(SearchCategory.Server.getName(), false);
        }

        List<MenuGroup> menuGroups = server.menuGroups;
        // Filter groups are rebuilt from scratch on each response, and each uses its menu code as
        // its template id.
        filterGroups.clear();
        if (menuGroups != null && menuGroups.size() > 0) {
            for (MenuGroup mgItem : menuGroups) {
                FilterGroupModel filterGroup = new FilterGroupModel();
                filterGroup.name = mgItem.name;
                filterGroup.code = mgItem.code;
                filterGroup.signature = mgItem.signature;
                filterGroup.templateId = mgItem.code;
                if (mgItem.config != null) {
                    filterGroup.config = new HashMap<>();
                    filterGroup.config.putAll(mgItem.config);
                }
                if (mgItem.menuInfos != null && mgItem.menuInfos.size() > 0) {
                    filterGroup.list = new ArrayList<>();
                    for (MenuInfo mItem : mgItem.menuInfos) {
                        filterGroup.list.add(super.convertMenuInfo(mItem));
                    }
                }
                filterGroups.add(filterGroup);
            }
        }

        List<GroupRecord> groups = server.groupRecords;
        // When the server returns no groups and the bill group was seen before, its more flag
        // takes the request-level value and its pending list is cleared. groupRecords must be
        // non-null.
        if (groups.isEmpty() && hasMoreByGroup.containsKey(billGroupId)) {
            // empty result
            hasMoreByGroup.put(billGroupId, hasMore);
            cacheStore.removePending(billGroupId);
        }

        for (GroupRecord groupRecord : groups) {
            String groupId = groupRecord.groupId;
            // A group without hits only loses its pending list; its names, counts and more flag
            // are left as they were.
            if (groupRecord.hits == null || groupRecord.hits.isEmpty()) {
                cacheStore.removePending(groupId);
                continue;
            }

            LogCatLog.i("jiushi\t", "groupRecord.groupId : " + groupRecord.groupId + " hasMore : " + groupRecord.hasMore);
            // For the bill group the group's own flag is used only on page -1 when it says more;
            // otherwise the request-level flag applies. Other groups always use their own flag.
            if (TextUtils.equals(groupRecord.groupId, billGroupId)) {
                if (pageIndex == -1 && groupRecord.hasMore) {
                    hasMoreByGroup.put(groupRecord.groupId, true);
                } else {
                    hasMoreByGroup.put(groupRecord.groupId, hasMore);
                }
            } else {
                hasMoreByGroup.put(groupRecord.groupId, groupRecord.hasMore);
            }

            // Names and links are overwritten only by non-empty values, so values from an earlier
            // page remain.
            if (!TextUtils.isEmpty(groupRecord.groupName)) {
                groupNames.put(groupRecord.groupId, groupRecord.groupName);
            }

            if (!TextUtils.isEmpty(groupRecord.moreLinkName)) {
                moreLinkNames.put(groupRecord.groupId, groupRecord.moreLinkName);
            }

            if (!TextUtils.isEmpty(groupRecord.moreLinkUrl)) {
                moreLinkUrls.put(groupRecord.groupId, groupRecord.moreLinkUrl);
            }

            if (countByGroup.containsKey(groupRecord.groupId)) {
                // An existing 10 plus a new count of 10 stores 20.
                int count = countByGroup.get(groupRecord.groupId) + groupRecord.count;
                countByGroup.put(groupRecord.groupId, count);
            } else {
                countByGroup.put(groupRecord.groupId, groupRecord.count);
            }

            if (TextUtils.equals("related_search", groupId)) {
                addRelatedSearch(groupId, groupRecord.hits, groupRecord.templateId);
            } else {
                addGroupHits(request, groupId, groupRecord.hits, groupRecord.templateId, groupRecord.templateJson, pageIndex);
            }
        }

        // countByGroup keeps keys from earlier pages, so this holds only when a single group has
        // been counted since the last reset, such as a response made only of related_search.
        if (countByGroup.size() == 1) {
            List<GlobalSearchModel> models = cacheStore.getPending("related_search");
            if (models != null && models.size() > 0) {
                relatedModel = models.get(0);
            }
        }
        checkBirdTemplates();
        flushPendingGroups(start);
        publishGroups(groups);

        // Every response that gets this far ends with onSelectedWithFlag carrying the request.
        if (listener != null) {
            listener.onSelectedWithFlag(request, SearchCategory.Server.getName(), true);
        }
    }

    @Override
    public void setListener(String appId, ResultCallback listener) {
        super.setListener(appId, listener);
        cacheStore.removePending(appId);
        countByGroup.clear();
    }

    @Override
    public void clearMoreData(String appId) {
        cacheStore.removePending(appId);
        if (hasMoreByGroup.containsKey(appId)) {
            hasMoreByGroup.put(appId, false);
        }
        if (countByGroup.containsKey(appId)) {
            countByGroup.put(appId, 0);
        }
    }

    @Override
    public void clearAll() {
        for (String appId : countByGroup.keySet()) {
            cacheStore.removePending(appId);
        }
        groupNames.clear();
        hasMoreByGroup.clear();
        countByGroup.clear();
        relatedModel = null;
    }
}
