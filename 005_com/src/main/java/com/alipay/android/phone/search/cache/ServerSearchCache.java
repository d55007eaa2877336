/*
 * Holds server search results grouped by group id and turns them into the list shown on the result
 * page. onSearchResult is the entry point: for each group record it stores the more flag, name,
 * more link and running count, then converts the hits into GlobalSearchModel items through
 * cacheGroupHits. It then logs a tracking event, queues template handling, builds displayModels
 * and publishes per-group lists to SearchManager. Other screens read back through getGroupModels,
 * hasMoreInGroup and getGroupCount, and the clear methods reset parts or all of this state. The
 * maps keyed by group id are kept in step by onSearchResult.
 */
package com.alipay.android.phone.search.cache;

import android.text.TextUtils;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.mobilesearch.biz.rpc.model.GroupRecord;
import com.alipay.android.mobilesearch.biz.rpc.model.Hit;
import com.alipay.android.mobilesearch.biz.rpc.model.SearchResult;
import com.alipay.android.phone.businesscommon.globalsearch.GlobalSearchHelper;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.search.track.UserTrackLogger;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServerSearchCache extends BaseSearchCache {
    /**
     * Returned by getCurrentModel and set to null by clearAll.
     */
    private GlobalSearchModel currentModel;
    /**
     * Converted models per group id; for a group already present, cacheGroupHits refills the
     * existing list in place instead of storing a new one.
     */
    private Map<String, List<GlobalSearchModel>> groupModels = new HashMap();
    private Map<String, Boolean> groupHasMore = new HashMap();
    private Map<String, String> groupNames = new HashMap();
    /**
     * Running total per group: each answer adds its record's count, so pages with counts 20 and 15
     * give 35 until a clear resets it.
     */
    private Map<String, Integer> groupCounts = new HashMap();
    private Map<String, String> moreLinkNames = new HashMap();
    private Map<String, String> moreLinkUrls = new HashMap();
    DynamicTemplateService dynamicTemplateService = ((DynamicTemplateService) AlipayApplication
            .getInstance()
            .getMicroApplicationContext()
            .getExtServiceByInterface(DynamicTemplateService.class.getName()));
    /**
     * Template JSON per template id awaiting the template service; TemplateCleanupTask removes
     * entries whose status is not FAIL, so failed ones are sent again after the next answer.
     */
    Map<String, String> templateJsons = new HashMap();

    /**
     * Marks this cache as server-backed with more pages expected, and uses "publicplatform" as its
     * default group.
     */
    public ServerSearchCache() {
        super(null);
        this.local = false;
        this.hasMore = true;
        this.fromServer = true;
        this.defaultGroup = "publicplatform";
    }

    /**
     * Replaces one group's models with the given hits, and its hasMore argument overwrites the
     * cache-wide hasMore, so the last group processed decides it. A null or empty hit list empties
     * the group and refreshes the more-page listener, if any. Each hit is copied into a new model
     * with a 1-based position and a template id stripped of the bundle path prefix. The model also
     * takes an actionParam from the ext JSON when the hit has none; its template is registered and
     * its JSON queued for TemplateCleanupTask.
     */
    private void cacheGroupHits(String groupdid, List<Hit> hits, boolean hasMore) {
        LogCatLog.d("search", "group id :" + groupdid);
        this.hasMore = hasMore;
        if (hits == null || hits.isEmpty()) {
            if (this.groupModels.containsKey(groupdid)) {
                ((List) this.groupModels.get(groupdid)).clear();
            }
            if (this.morePageNotifier != null) {
                this.morePageNotifier.refresh(this.query, "server", true);
                return;
            }
            return;
        }
        List<GlobalSearchModel> listTemp = new ArrayList();
        int position = 1;
        for (Hit hit : hits) {
            GlobalSearchModel gsm = new GlobalSearchModel();
            gsm.actionParam = hit.actionParam;
            gsm.actionType = hit.actionType;
            gsm.bizId = hit.bizId;
            gsm.desc = hit.desc;
            gsm.icon = hit.icon;
            gsm.name = hit.name;
            // For example "APGlobalSearch.bundle/bd/card" becomes "card"; an empty template id
            // becomes null.
            gsm.templateId = TextUtils.isEmpty(hit.templateId) ? null : hit.templateId.replace("APGlobalSearch.bundle/bd/", "");
            gsm.ext = hit.ext;
            gsm.extJson = GlobalSearchHelper.toJsonObject(hit.ext);
            gsm.group = groupdid;
            gsm.fromServer = true;
            gsm.actIcons = hit.actIcons;
            gsm.toJson();
            gsm.position = position;
            if (TextUtils.isEmpty(gsm.actionParam) && gsm.extJson != null && gsm.extJson.containsKey("actionParam")) {
                gsm.actionParam = gsm.extJson.getString("actionParam");
            }
            LogCatLog.d("flybird", "groupId : " + groupdid + " templateId : " + gsm.templateId);
            GlobalSearchHelper.registerTemplate(gsm.templateId);
            // Keyed by the stripped id, so hits sharing a template keep only the last JSON seen.
            this.templateJsons.put(gsm.templateId, hit.templateJson);
            listTemp.add(gsm);
            LogCatLog.i("xiaoming", "get from server : " + hit.name + " id:" + hit.bizId + " templateId : " + hit.templateId);
            position++;
        }
        if (this.groupModels.containsKey(groupdid)) {
            ((List) this.groupModels.get(groupdid)).clear();
            ((List) this.groupModels.get(groupdid)).addAll(listTemp);
            return;
        }
        this.groupModels.put(groupdid, listTemp);
    }

    /**
     * Does nothing unless displayModels is empty. Groups are visited in HashSet order; each gets a
     * header cell (except "gift"), its first three models (or all if fewer) and a more cell when
     * its more flag is set. For example, five models with more set give header, three models and
     * more cell, five cells. The same cells go into a per-group list stored in SearchManager.
     */
    private void buildDisplayList() {
        if (this.displayModels.isEmpty()) {
            Set<String> ids = new HashSet();
            for (String groupId : this.groupModels.keySet()) {
                ids.add(groupId);
            }
            for (String id : ids) {
                List<GlobalSearchModel> list = (List) this.groupModels.get(id);
                String groupName = this.groupNames.get(id);
                String moreLinkName = this.moreLinkNames.get(id);
                String moreLinkUrl = this.moreLinkUrls.get(id);
                LogCatLog.i("xiaoming", "groupName : " + groupName + " groupId : " + id + " , moreLinkName : " + moreLinkName + " listsize : " + list.size());
                for (GlobalSearchModel m : list) {
                    LogCatLog.d("xiaoming", "name :" + m.name + " ++ " + m.group);
                }
                List<GlobalSearchModel> list2 = new ArrayList();
                if (list.size() >= 3) {
                    if (!TextUtils.equals(id, "gift")) {
                        this.displayModels.add(GlobalSearchHelper.createHeaderCell(groupName));
                        list2.add(GlobalSearchHelper.createHeaderCell(groupName));
                    }
                    for (int i = 0; i < 3; i++) {
                        this.displayModels.add(list.get(i));
                        list2.add(list.get(i));
                    }
                    if (this.groupHasMore != null && this.groupHasMore.get(id).booleanValue()) {
                        this.displayModels.add(GlobalSearchHelper.buildMoreCell(id, moreLinkName, moreLinkUrl));
                        list2.add(GlobalSearchHelper.buildMoreCell(id, moreLinkName, moreLinkUrl));
                    }
                } else {
                    if (!TextUtils.equals(id, "gift")) {
                        this.displayModels.add(GlobalSearchHelper.createHeaderCell(groupName));
                        list2.add(GlobalSearchHelper.createHeaderCell(groupName));
                    }
                    this.displayModels.addAll(list);
                    list2.addAll(list);
                    if (this.groupHasMore != null && this.groupHasMore.get(id).booleanValue()) {
                        this.displayModels.add(GlobalSearchHelper.buildMoreCell(id, moreLinkName, moreLinkUrl));
                        list2.add(GlobalSearchHelper.buildMoreCell(id, moreLinkName, moreLinkUrl));
                    }
                }
                SearchManager.putGroupModels(id, list2);
                // Called once per group, so the flag left in SearchManager is the one from the
                // last group visited.
                SearchManager.setHasResult("server", !list2.isEmpty());
            }
            // The main page is refreshed only when this is not a more-page search.
            if (!isMorePage && this.mainPageNotifier != null) {
                this.mainPageNotifier.refresh(this.query, "server", true);
                LogCatLog.e("search", "mainPageNotifyer refresh");
            }
        }
    }

    @Override
    public final List<GlobalSearchModel> getGroupModels(String groupId, boolean showAll) {
        List<GlobalSearchModel> tempList = new ArrayList();
        LogCatLog.i("search", "showAll : " + groupId);
        List<GlobalSearchModel> listTemp = (List) this.groupModels.get(groupId);
        if (listTemp == null || listTemp.isEmpty()) {
            LogCatLog.e("search", "listTemp is null : group id is " + groupId);
            return tempList;
        }
        if (showAll) {
            tempList.add(GlobalSearchHelper.createHeaderCell(this.groupNames.get(groupId)));
        }
        tempList.addAll(listTemp);
        BackgroundExecutor.execute(new ModelLogTask(this, tempList));
        return tempList;
    }

    /**
     * isBillMore is whether the controller holds a searchParams token, and searchMode is the
     * request's start offset. A null result marks no server result, clears the more-page listener
     * and refreshes the main page with a null query.
     */
    public final void onSearchResult(SearchResult result, boolean isBillMore, int searchMode, long cost) {
        if (result != null) {
            this.query = result.query;
            // An answer with no groups after bill was seen sets bill's more flag from isBillMore
            // and empties its models, so paging through bills can end on an empty answer.
            if (result.groupRecords.isEmpty() && this.groupHasMore.containsKey("bill")) {
                LogCatLog.e("xiaoming", "group is null , and " + isBillMore);
                this.groupHasMore.put("bill", isBillMore);
                if (this.groupModels.containsKey("bill")) {
                    ((List) this.groupModels.get("bill")).clear();
                }
            }
            Map<String, String> props = new HashMap();
            for (GroupRecord groupRecord : result.groupRecords) {
                // Breaking out of this block skips all caching for the record but still records
                // its count in the tracking properties below.
                processRecord:
                {
                    if (TextUtils.equals(groupRecord.groupId, "publicplatform") && !isMorePage) {
                        // server public platform results are skipped while client-side ones exist
                        if (!((PlatformClient) SearchManager.getCache("publicplatformclient")).getModels().isEmpty()) {
                            break processRecord;
                        }
                        SearchManager.publicPlatformFromServer = true;
                    }
                    LogCatLog.i("xiaoming\t", "groupRecord.groupId : " + groupRecord.groupId + " hasMore : " + groupRecord.hasMore);
                    // For bill, the server's hasMore is used only when searchMode is -1 and
                    // hasMore is true; otherwise the flag is isBillMore, so start 0 with hasMore
                    // true and no token stores false.
                    if (TextUtils.equals(groupRecord.groupId, "bill")) {
                        if (searchMode == -1 && groupRecord.hasMore) {
                            this.groupHasMore.put(groupRecord.groupId, Boolean.valueOf(true));
                        } else {
                            LogCatLog.d("xiaoming", "isbillMore : " + isBillMore);
                            this.groupHasMore.put(groupRecord.groupId, Boolean.valueOf(isBillMore));
                        }
                    } else {
                        this.groupHasMore.put(groupRecord.groupId, Boolean.valueOf(groupRecord.hasMore));
                    }
                    this.groupNames.put(groupRecord.groupId, groupRecord.groupName);
                    this.moreLinkNames.put(groupRecord.groupId, groupRecord.moreLinkName);
                    this.moreLinkUrls.put(groupRecord.groupId, groupRecord.moreLinkUrl);
                    if (this.groupCounts.containsKey(groupRecord.groupId)) {
                        int i = this.groupCounts.get(groupRecord.groupId).intValue();
                        LogCatLog.e("xiaomingFrame", "groupId:" + groupRecord.groupId + ", groupName:" + groupRecord.groupName + " oldIndex : " + i + "groupCount : " + groupRecord.count);
                        int n = groupRecord.count;
                        this.groupCounts.put(groupRecord.groupId, Integer.valueOf(i + n));
                    } else {
                        LogCatLog.e("xiaomingFrame", "groupId:" + groupRecord.groupId + ", groupName:" + groupRecord.groupName + ", groupCount : " + groupRecord.count);
                        this.groupCounts.put(groupRecord.groupId, Integer.valueOf(groupRecord.count));
                    }
                    // Runs after the per-group maps are set, with the server's own hasMore even
                    // for bill.
                    cacheGroupHits(groupRecord.groupId, groupRecord.hits, groupRecord.hasMore);
                }
                // Count stored as text, e.g. 12 becomes "12".
                props.put(groupRecord.groupId, groupRecord.count + "");
            }
            if (result.groupRecords.isEmpty()) {
                SearchManager.setHasResult("server", false);
            }
            props.put("cost", String.valueOf(cost));
            props.put("bucketId", result.bucketId);
            props.put("local", "n");
            UserTrackLogger.trackSearch(this.query, result.searchId, props);
            // Hands the template JSON gathered by cacheGroupHits to the template service in the
            // background, with the top activity as context.
            BackgroundExecutor.execute(new TemplateCleanupTask(this, AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity()));
            // Rebuilds the main list only if displayModels was emptied since the last build, as
            // clearAll does.
            buildDisplayList();
            if (this.morePageNotifier != null) {
                this.morePageNotifier.refresh(result.query, "server", true);
                LogCatLog.e("xiaoming", "morePageNotifyer refresh, server");
                return;
            }
            return;
        } else {
            SearchManager.setHasResult("server", false);
            if (this.morePageNotifier != null) {
                this.morePageNotifier.clear();
            }
            if (!isMorePage && this.mainPageNotifier != null) {
                this.mainPageNotifier.refresh(null, "server", true);
                LogCatLog.e("xiaoming", "mainPageNotifyer refresh, server");
            }
        }
    }

    @Override
    public final void onGroupCleared(SearchDataListener l, String groupName) {
        super.onGroupCleared(l, groupName);
        if (this.groupModels.containsKey(groupName)) {
            ((List) this.groupModels.get(groupName)).clear();
        }
        this.groupCounts.clear();
    }

    @Override
    public final void clearGroup(String groupId) {
        if (this.groupModels == null) {
            return;
        }
        if (this.groupModels.containsKey(groupId)) {
            ((List) this.groupModels.get(groupId)).clear();
        }
        if (this.groupHasMore.containsKey(groupId)) {
            this.groupHasMore.put(groupId, Boolean.valueOf(false));
        }
        if (this.groupCounts.containsKey(groupId)) {
            this.groupCounts.put(groupId, Integer.valueOf(0));
        }
    }

    @Override
    public final boolean hasMoreInGroup(String groupId) {
        if (this.groupHasMore.containsKey(groupId)) {
            boolean has = this.groupHasMore.get(groupId).booleanValue();
            LogCatLog.d("xiaoming", "groupId + " + groupId + " has:" + has);
            return has;
        }
        return false;
    }

    @Override
    public final int getGroupCount(String groupId) {
        if (this.groupCounts.containsKey(groupId)) {
            return this.groupCounts.get(groupId).intValue();
        }
        return 0;
    }

    public final GlobalSearchModel getCurrentModel() {
        return this.currentModel;
    }

    @Override
    public final void clearAll() {
        this.currentModel = null;
        SearchManager.publicPlatformFromServer = false;
        this.groupModels.clear();
        this.groupNames.clear();
        this.groupHasMore.clear();
        this.displayModels.clear();
        this.groupCounts.clear();
        this.allModels.clear();
        SearchManager.reset();
    }
}
