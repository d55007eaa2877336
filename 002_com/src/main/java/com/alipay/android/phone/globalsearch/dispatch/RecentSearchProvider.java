/*
 * Pulls items that match the user's recent searches out of an incoming result list and shows them
 * as a recent group. For each request id, loadRecent reads the query's stored recent records once,
 * sorts them newest first and keeps the top three by primeKey. cacheData moves incoming models
 * that match those records into a new list. mergeRecentModels then skips primeKeys already added,
 * retemplates and sorts by save time, and stores the display list, plus a header list when
 * hasHeader is set. The per-request maps and the added-key set persist until clear or dispose.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.heat.DeleteRecentByKeyTask;
import com.alipay.android.phone.globalsearch.heat.RecentSearchDb;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RecentSearchProvider extends ListDispatcher {
    private final Comparator recentComparator;
    private final Comparator modelComparator;
    /**
     * At most this many of the newest stored records per request can match incoming items.
     */
    private final int maxCount;
    /**
     * primeKeys already placed in the display list; a record is added only once across calls until
     * clear or dispose.
     */
    private Set addedKeys;
    /**
     * 保存最近搜索记录，key:记录列表
     */
    private Map recentLists;
    /**
     * 保存前几条最近搜索记录，key:(primeKey:model)
     */
    private Map recentItems;

    public RecentSearchProvider(SearchCategory searchCategory) {
        super(searchCategory, 2);
        this.maxCount = 3;
        this.recentComparator = new RecentTimeComparator(this);
        this.modelComparator = new GroupModelTimeComparator(this);
        this.addedKeys = new HashSet();
        this.recentLists = new ConcurrentHashMap();
        this.recentItems = new ConcurrentHashMap();
        this.headerModel = SearchUtils.createGroupHeader(this.searchType.getName());
    }

    /**
     * Runs once per request id j and only for a non-empty query. recentItems is stored before
     * recentLists, so a key present in recentLists always has its top-record map. A failed read or
     * sort is logged and leaves both maps without the key, so a later call for the same id tries
     * again.
     */
    private void loadRecent(SearchRequest2 searchRequest, long j) {
        synchronized (this) {
            if (!this.recentLists.containsKey(Long.valueOf(j)) && !TextUtils.isEmpty(searchRequest.getQuery())) {
                try {
                    List<RecentModel> queryByKeyword = RecentSearchDb.getInstance().queryByKeyword(searchRequest.getQuery());
                    Collections.sort(queryByKeyword, this.recentComparator);
                    HashMap hashMap = new HashMap();
                    this.recentItems.put(Long.valueOf(j), hashMap);
                    this.recentLists.put(Long.valueOf(j), queryByKeyword);
                    int i = 0;
                    RecentModel recentModel = null;
                    // Example: five records saved at 50, 40, 30, 20 and 10 leave only the
                    // primeKeys of the 50, 40 and 30 records in the map; with fewer than three
                    // records, all are kept.
                    while (i < queryByKeyword.size() && i < this.maxCount) {
                        recentModel = queryByKeyword.get(i);
                        hashMap.put(recentModel.primeKey, recentModel);
                        i++;
                    }
                } catch (Exception e) {
                    LogCatLog.e("search", "read recent db error");
                }
            }
        }
    }

    /**
     * Adds each model with a new primeKey to the category's cached display list, then re-sorts the
     * whole list by save time, so items from earlier calls stay in it.
     */
    private void mergeRecentModels(List list) {
        List displayList = this.dataManager.getDisplayList(this.searchType.getName());
        if (displayList == null) {
            displayList = new ArrayList();
            this.dataManager.putDisplayList(this.searchType.getName(), displayList);
        }
        // Every passed model is tagged, even one skipped below as a duplicate.
        markRecentGroup(list);
        for (GlobalSearchModel globalSearchModel : (List<GlobalSearchModel>) list) {
            if (!this.addedKeys.contains(globalSearchModel.recentModel.primeKey)) {
                globalSearchModel.desc = globalSearchModel.indexName;
                globalSearchModel.ext.put("desc", globalSearchModel.desc);
                globalSearchModel.toJson().put("desc", globalSearchModel.desc);
                // Recent items drop their original template: friend templates become the default
                // one, the global_service group gets the app template, and everything else gets
                // the NormalSi template.
                if (TemplateType.Friend.matches(globalSearchModel.templateId)) {
                    globalSearchModel.templateId = TemplateType.Default.templateId;
                } else if ("global_service".equals(globalSearchModel.groupId)) {
                    globalSearchModel.templateId = TemplateType.App.templateId;
                } else {
                    globalSearchModel.templateId = TemplateType.NormalSi.templateId;
                }
                displayList.add(globalSearchModel);
                this.addedKeys.add(globalSearchModel.recentModel.primeKey);
            }
        }
        Collections.sort(displayList, this.modelComparator);
        updateFooterDividers(displayList);
        if (displayList.isEmpty()) {
            this.dataManager.putDisplayList(this.searchType.getName(), displayList);
        } else {
            this.dataManager.putDisplayList(this.searchType.getName(), displayList);
            // The cached display list stays header-free; the header goes only into the separate
            // full list.
            if (this.hasHeader && !displayList.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(this.headerModel);
                arrayList.addAll(displayList);
                this.dataManager.putList(this.searchType.getName(), arrayList);
            }
        }
    }

    private void markRecentGroup(List list) {
        for (GlobalSearchModel globalSearchModel : (List<GlobalSearchModel>) list) {
            globalSearchModel.groupIdForLog = this.searchType.getName();
            globalSearchModel.group = SearchCategory.Recent.getName();
        }
    }

    @Override
    public final void addData(Object obj, SearchRequest2 searchRequest, int i, long j) {
        // obj must be a List of GlobalSearchModel; cacheData removes matched items from that same
        // list.
        List list = (List) obj;
        cacheData(list, searchRequest, i, j);
    }

    /**
     * Forgets request data and added keys but leaves the cached lists in dataManager.
     */
    @Override
    public final void clear() {
        this.addedKeys.clear();
        this.recentLists.clear();
        this.recentItems.clear();
    }

    @Override
    public final void reset() {
        super.reset();
    }

    /**
     * Moves models whose recent record is among the top three for request j out of the caller's
     * list. Matched models take the stored saveTime, so the merge sort orders them by when they
     * were saved.
     */
    @Override
    public final void cacheData(List list, SearchRequest2 searchRequest, int i, long j) {
        if (list != null && !list.isEmpty()) {
            loadRecent(searchRequest, j);
            if (this.recentLists.containsKey(Long.valueOf(j))) {
                Map map = (Map) this.recentItems.get(Long.valueOf(j));
                ArrayList arrayList = new ArrayList();
                int size = list.size() - 1;
                // Walks backwards so list.remove(size) does not shift items still to be visited.
                while (size >= 0) {
                    GlobalSearchModel globalSearchModel = (GlobalSearchModel) list.get(size);
                    if (globalSearchModel.recentModel != null) {
                        String str = globalSearchModel.recentModel.primeKey;
                        if (map.containsKey(str)) {
                            RecentModel recentModel = (RecentModel) map.get(str);
                            // Same primeKey but a different type: the stored record is queued for
                            // deletion on the IO tasks when the database is initialized, and the
                            // model stays in the caller's list.
                            if (!TextUtils.equals(recentModel.type, globalSearchModel.recentModel.type)) {
                                if (RecentSearchDb.isInitialized()) {
                                    RecentSearchDb recentSearchDb = RecentSearchDb.getInstance();
                                    String primeKey = recentModel.primeKey;
                                    ThreadHandler.getInstance().addIoTask(new DeleteRecentByKeyTask(recentSearchDb, primeKey));
                                }
                            } else if (!TextUtils.isEmpty(globalSearchModel.recentModel.signedValue)) {
                                // The stored signedValue must equal the MD5 of the incoming one;
                                // on a mismatch the model stays in the list. Without a
                                // signedValue, a primeKey match is enough.
                                if (TextUtils.equals(recentModel.signedValue, SearchUtils.md5(globalSearchModel.recentModel.signedValue))) {
                                    globalSearchModel.recentModel.saveTime = recentModel.saveTime;
                                    arrayList.add(globalSearchModel);
                                    list.remove(size);
                                }
                            } else {
                                globalSearchModel.recentModel.saveTime = recentModel.saveTime;
                                arrayList.add(globalSearchModel);
                                list.remove(size);
                            }
                        }
                    }
                    size--;
                }
                // Called even when nothing matched, which still re-sorts and re-stores the cached
                // display list.
                mergeRecentModels(arrayList);
            }
        }
    }

    @Override
    public final void dispose() {
        super.dispose();
        this.addedKeys.clear();
        this.recentLists.clear();
        this.recentItems.clear();
    }
}
