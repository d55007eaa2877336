/*
 * Base of the grouped search data sources, holding the category, result callback, header and
 * footer models, filter groups and a shared SearchCache. setCacheStore must supply the SearchCache
 * before release or removeRecentModels runs. Subclasses build display lists with
 * updateFooterDividers and appendModel and filter against the recent cache with
 * removeRecentModels. convertMenuInfo turns server MenuInfo trees into FilterItemModel trees.
 * release drops the pending entry for this category and then every reference.
 */
package com.alipay.android.phone.globalsearch.datasource;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.search.SearchCache;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.android.phone.mobilesearch.model.FilterItemModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilesearch.common.service.facade.domain.MenuInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 分组数据基类
 */
public abstract class BaseDataSource<T> implements SearchDataSource<T> {
    protected ResultCallback listener;
    protected SearchCategory searchType;
    /**
     * Header model placed at the top of the group's display list; subclasses create it lazily.
     */
    protected GlobalSearchModel primaryModel;
    /**
     * Footer ("more") model that subclasses append after the visible items.
     */
    protected GlobalSearchModel secondaryModel;
    /**
     * Whether this source publishes ready state and display results; set once in the constructor.
     */
    protected boolean enabled;

    protected BaseDataSource(SearchCategory type, boolean enabled) {
        searchType = type;
        this.enabled = enabled;
    }

    /**
     * getFilterGroups returns this live list itself, and it is null after release.
     */
    List<FilterGroupModel> filterGroups = new ArrayList<FilterGroupModel>();

    protected SearchCache cacheStore;

    @Override
    public void release() {
        filterGroups.clear();
        // cacheStore is still needed here, so it is nulled only at the end.
        cacheStore.removePending(searchType.serverName);
        filterGroups = null;
        primaryModel = null;
        secondaryModel = null;
        listener = null;
        cacheStore = null;
    }

    @Override
    public final void setCacheStore(SearchCache cache) {
        cacheStore = cache;
    }

    @Override
    public void setListener(String groupId, ResultCallback listener) {
        // groupId is ignored, so a single listener serves the whole source.
        this.listener = listener;
    }

    /**
     * 更新分割线
     * 
     * @param result 结果
     */
    protected static void updateFooterDividers(List<GlobalSearchModel> result) {
        // 更新分割线
        int total = result.size();
        // Every item but the last shows a divider: three items end as true, true, false.
        for (int pos = 0; pos < total; pos++) {
            GlobalSearchModel model = result.get(pos);
            model.showFooterDivider = pos < total - 1;
        }
    }

    /**
     * 移除最近搜列表中重复的item
     * 
     * @param result
     * @param timeStamp 当前时间戳
     */
    protected final void removeRecentModels(List<GlobalSearchModel> result, long timeStamp) {
        // Recent entries are looked up by the search timestamp; null means none are cached, and
        // the list is left untouched.
        List<RecentModel> recents = cacheStore.getRecent(timeStamp);
        if (recents != null) {
            Iterator<GlobalSearchModel> iterator = result.iterator();
            while (iterator.hasNext()) {
                GlobalSearchModel searchModel = iterator.next();
                for (RecentModel recentModel : recents) {
                    LogCatLog.d(
                            "searchRecent",
                            String.format("recent pkey:%s, model pkey:%s, name:%s",
                                    recentModel.primeKey, searchModel.recentModel.primeKey,
                                    searchModel.name));
                    // Matching is by primeKey alone; an item whose key matches any recent entry is
                    // removed.
                    if (TextUtils.equals(recentModel.primeKey,
                            searchModel.recentModel.primeKey)) {
                        LogCatLog.d(
                                "searchRecent",
                                String.format("recent pkey:%s, model pkey:%s, remove:%s",
                                        recentModel.primeKey, searchModel.recentModel.primeKey,
                                        searchModel.name));
                        iterator.remove();
                        // Stops after a removal, because the iterator may remove the current item
                        // only once.
                        break;
                    }
                }
            }
        }
    }

    /**
     * 将menuInfo转换为FilterItemModel
     * 
     * @param menuInfo
     * @return FilterItemModel
     */
    final FilterItemModel convertMenuInfo(MenuInfo menuInfo) {
        FilterItemModel filterItemModel = new FilterItemModel();
        filterItemModel.code = menuInfo.code;
        filterItemModel.count = menuInfo.count;
        filterItemModel.dname = menuInfo.dname;
        filterItemModel.icons = menuInfo.icons;
        filterItemModel.isSelected = menuInfo.isSelected;
        filterItemModel.name = menuInfo.name;
        filterItemModel.order = menuInfo.order;
        // Config is copied into a new map, so later changes to the MenuInfo map do not reach the
        // filter item.
        if (null != menuInfo.config) {
            filterItemModel.config = new HashMap<String, Object>();
            filterItemModel.config.putAll(menuInfo.config);
        }

        // Recurses through sub menus; with none, the list field stays unset rather than empty.
        if (null != menuInfo.subMenuInfos && menuInfo.subMenuInfos.size() > 0) {
            filterItemModel.list = new ArrayList<FilterItemModel>();

            for (MenuInfo info : menuInfo.subMenuInfos) {
                filterItemModel.list.add(convertMenuInfo(info));
            }
        }

        return filterItemModel;
    }

    protected void appendModel(List<GlobalSearchModel> result, GlobalSearchModel model) {
        int pos = result.size();
        // 更新分割线状态
        if (pos > 0) {
            // The old last item loses its divider because it is no longer last.
            result.get(pos - 1).showFooterDivider = false;
        }

        // With a null model only the divider change happens.
        if (null != model) {
            // Position is the size before adding minus one, so with four items the model gets
            // position 3 and is stored at index 4.
            pos--;
            model.position = pos;
            result.add(model);
        }
    }

    @Override
    public final List<FilterGroupModel> getFilterGroups() {
        return this.filterGroups;
    }

}
