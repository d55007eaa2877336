/*
 * Feeds the recent-search group. loadRecent stores recent records for the keyword in the cache
 * under a timestamp and remembers the request. Each later addNewData merges a page into one
 * pending list that grows across calls. Models whose signed value no longer matches the stored
 * digest go to a background verifier and are dropped, and duplicate bizIds are skipped until
 * reset. Each call then sorts, adds dividers, stores and announces the list. loadRecent must run
 * before addNewData so the callback has a request.
 */
package com.alipay.android.phone.globalsearch.datasource;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchReadyState;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.storage.RecentSearchDb;
import com.alipay.mobile.common.logging.LogCatLog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Always built enabled, so addNewData publishes results whenever a listener is set.
 */
@SuppressWarnings("unchecked")
public final class RecentDataSource extends ListDataSource {

    /**
     * Set when any merged model's recent type is PublicPlatForm; stays true until reset.
     */
    public boolean hasPublicPlatform = false;

    /**
     * Request saved by loadRecent and passed to the listener by addNewData.
     */
    private SearchRequest2 currentModel;

    /**
     * bizIds already added to the pending list since the last reset.
     */
    private Set<String> seenBizIds = new HashSet<String>();

    private final Comparator<Object> recentComparator = new RecentModelComparator(this);

    public RecentDataSource(SearchCategory type) {
        super(type, true);
    }

    /**
     * For each cached recent record, scans results with the same primeKey. When the MD5 of a
     * result's signedValue differs from the record's stored signedValue, both are removed and
     * handed to a background verifier; a matching digest keeps both.
     */
    private void mergeRecentModels(List<GlobalSearchModel> result, long timestamp) {
        List<RecentModel> recentModels = cacheStore.getRecent(timestamp);
        if (recentModels != null) {
            Iterator<RecentModel> recentIt = recentModels.iterator();
            while (recentIt.hasNext()) {
                RecentModel recentModel = recentIt.next();
                Iterator<GlobalSearchModel> it = result.iterator();
                while (it.hasNext()) {
                    GlobalSearchModel searchModel = it.next();
                    if (TextUtils.equals(recentModel.primeKey, searchModel.recentModel.primeKey)) {
                        String md5 = SearchHelper.md5(searchModel.recentModel.signedValue);
                        if (!TextUtils.equals(recentModel.signedValue, md5)) {
                            BackgroundExecutor.execute(new RecentSignVerifier(this, recentModel,
                                    searchModel));
                            recentIt.remove();
                            it.remove();
                            // Stops scanning once the record is removed, so it is not compared
                            // against later results.
                            break;
                        }
                    }
                }
            }
        }
    }

    public final List<RecentModel> loadRecent(SearchRequest2 currentModel, long timestamp) {
        this.currentModel = currentModel;
        List<RecentModel> result = RecentSearchDb.getInstance().queryRecent(currentModel.keyword);
        // Only one timestamp's records are kept; an empty query leaves the map empty, so getRecent
        // finds nothing.
        cacheStore.recentResults.clear();
        if (!result.isEmpty()) {
            cacheStore.recentResults.put(timestamp, result);
        }
        return result;
    }

    @Override
    public final void addNewData(List<GlobalSearchModel> newData, SearchRequest2 request,
            boolean isAll, int pageIndex, long timestamp) {

        if (primaryModel == null) {
            primaryModel = SearchHelper.buildHeaderModelForGroup(searchType.getName());
        }

        try {
            // A logging failure is only reported as a warning, so it cannot stop the merge.
            cacheStore.getLog(timestamp).markEnd(searchType.getName());
        } catch (Throwable e) {
            LogCatLog.w("search log", e.getMessage());
        }

        List<GlobalSearchModel> pendingModels = cacheStore.getPending(searchType.serverName);
        // Created once and registered, so later calls add to the same list object.
        if (pendingModels == null) {
            pendingModels = new ArrayList<GlobalSearchModel>();
            cacheStore.putPending(searchType.serverName, pendingModels);
        }

        if (newData != null) {

            // Runs first, so mismatched models are neither tagged nor added.
            mergeRecentModels(newData, timestamp);

            for (GlobalSearchModel model : newData) {

                model.groupIdForLog = searchType.serverName;
                model.group = SearchCategory.Recent.getName();
                if (TextUtils.equals(model.recentModel.type,
                        SearchCategory.PublicPlatForm.getName())) {
                    model.groupIdForLog = SearchCategory.PublicPlatForm.serverName;
                    hasPublicPlatform = true;
                }

            }

            // The header goes in only on the first call that brings items.
            if (pendingModels.isEmpty() && !newData.isEmpty()) {
                // 添加最近搜分组header
                pendingModels.add(primaryModel);
            }

            // 最近搜项目归一
            for (GlobalSearchModel model : newData) {
                // A bizId seen in any earlier call since reset is skipped; within one page, the
                // first model with a given bizId is kept.
                if (!seenBizIds.contains(model.bizId)) {
                    // 不存在重复项
                    pendingModels.add(model);
                    seenBizIds.add(model.bizId);
                }
            }
        }

        // 回调刷新
        if (listener != null && enabled) {
            // Sorting covers the header too, since it sits in the same list.
            Collections.sort(pendingModels, recentComparator);

            updateFooterDividers(pendingModels);
            cacheStore.putResults(searchType.serverName, pendingModels);

            // Ready is false when nothing, not even a header, has been added.
            SearchReadyState.markReady(searchType.getName(),
                    pendingModels.isEmpty() ? false : true);

            // Uses the request saved by loadRecent, not the one passed to this call.
            listener.onSelectedWithFlag(currentModel, searchType.getName(), false);

            LogCatLog.e("searchRecent\t",
                    "mainPageNotifyer,group is " + searchType.getName());
        }

    }

    public final void reset() {
        LogCatLog.d("searchRecent", "reset RecentDataSource");
        hasPublicPlatform = false;
        cacheStore.removePending(searchType.serverName);
        // Clearing seen ids lets the next search add the same bizIds again.
        seenBizIds.clear();
    }

}
