/*
 * Generic list source for one search category. addNewData tags each model of a server page with
 * its group, session token and display template, drops items already in the recent group and
 * stores the list as the category's pending data. When enabled, it also builds the display list
 * (header, up to three items, optional "more" footer) into the cache's results. loadModels later
 * reads the pending list back, adding a header when the group is shown alone. A listener must be
 * set before addNewData, or the page is ignored.
 */
package com.alipay.android.phone.globalsearch.datasource;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchReadyState;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据源
 */
public class ListDataSource extends BaseDataSource<List<GlobalSearchModel>> {

    /**
     * 最大可见行数
     */
    private final int maxVisible = 3;

    /**
     * Only ever 0: clearAll resets it and getPageIndex reports it.
     */
    private int pageIndex = 0;

    /**
     * When true, the "more" footer is appended even if every item fits within maxVisible.
     */
    protected boolean withDetail = false;

    public ListDataSource(SearchCategory type, boolean enabled) {
        super(type, enabled);
    }

    /**
     * 返回当前页码
     */
    @Override
    public final int getPageIndex(String groupId) {
        return this.pageIndex;
    }

    /**
     * 返回结果
     */
    @Override
    public final List<GlobalSearchModel> loadModels(String groupId, boolean isAllResult) {

        // A fresh list is built on each call, so callers can change it without touching the cache.
        List<GlobalSearchModel> result = new ArrayList<GlobalSearchModel>();

        List<GlobalSearchModel> cachedResult = cacheStore.getPending(searchType.serverName);
        if (cachedResult == null || cachedResult.isEmpty()) {
            // 没有数据时
            return result;
        }

        // Divider flags are set on the cached models themselves, leaving the last one without a
        // divider.
        updateFooterDividers(cachedResult);

        if (isAllResult) { // 单分组
            // add category header
            GlobalSearchModel headerModel = SearchHelper.buildHeaderModelForGroup(groupId);
            // The list is still empty here, so the header's position is -1.
            final int pos = result.size() - 1;
            headerModel.position = pos;
            result.add(headerModel);
        }

        // 添加数据
        result.addAll(cachedResult);

        return result;
    }

    /**
     * 新增数据
     */
    @Override
    public void addNewData(List<GlobalSearchModel> list, SearchRequest2 request, boolean isAllMode,
            int pageIndex, long timestamp) {

        // Header and footer models must exist before the display list is built below.
        initCachedModels();

        // Without a listener nothing is stored and no ready state is marked.
        if (listener == null) {
            LogCatLog.e("search", "addNewData ,isMore Mode ,return");
            return;
        }

        // Ready is true only when the page has items.
        if (enabled) {
            SearchReadyState.markReady(searchType.getName(),
                    list == null || list.isEmpty() ? false : true);
        }

        // 无数据
        if (list == null || list.isEmpty()) {
            // 分组无数据，清空分组缓存,更新回调
            if (listener != null) {
                // An empty page clears stale pending data before notifying, so loadModels then
                // returns an empty list.
                cacheStore.removePending(searchType.serverName);
                listener.onSelectedWithFlag(request, searchType.getName(), false);
            }
            return;
        }

        for (GlobalSearchModel model : list) {
            model.groupIdForLog = searchType.getName(); // 分组名

            // The request's session token is carried in the price field.
            model.price = request.sessionToken;
            model.groupId = searchType.getName();
            model.group = model.groupId;
            model.groupIdForLog = model.groupId;

            // Categories not listed keep whatever templateId they arrived with.
            switch (searchType) {
                case ChatGroup:
                case Contacts:
                    model.templateId = "WALLET-SEARCH@Friend";
                    break;
                case PublicPlatForm:
                    model.templateId = "WALLET-SEARCH@PublicPlatformLocal";
                    model.groupIdForLog = "publicplatformclient";
                    break;
                case App: // 服务
                    model.templateId = "WALLET-SEARCH@App";
                    break;
                default:
                    break;
            }
        }

        if (enabled) {
            // Runs before storing, so items shown in the recent group never enter the pending
            // list.
            removeRecentModels(list, timestamp);
        }

        // 更新当前数据
        cacheStore.putPending(searchType.serverName, list);

        if (enabled) {
            // Reads back the list just stored and builds the display list from it.
            List<GlobalSearchModel> cachedItems = cacheStore.getPending(searchType.serverName);
            if (cachedItems != null && !cachedItems.isEmpty()) {
                List<GlobalSearchModel> models = new ArrayList<GlobalSearchModel>();

                updateFooterDividers(cachedItems);

                // 添加 分组header
                models.add(primaryModel);

                // 不显示更多，加入所有记录 / 没有更多数据，加入所有记录
                if (!searchType.enabled || cachedItems.size() <= maxVisible) {
                    // When the category is not expandable or has at most three items, all items
                    // are shown, and the footer is added only when withDetail is set.
                    models.addAll(cachedItems);
                    if (!withDetail) {
                        appendModel(models, null);
                    } else {
                        appendModel(models, secondaryModel);
                    }
                } else {
                    // 划重点: maxVisible ~ List.size 的数据不会被存入ResultCache
                    for (int i = 0; i < maxVisible; i++) {
                        // With more than three items in an expandable category, five items give
                        // header, items 0 to 2 and the footer; items 3 and 4 stay only in the
                        // pending list.
                        models.add(cachedItems.get(i));
                    }

                    appendModel(models, secondaryModel);
                }
                // 更新缓存
                cacheStore.putResults(searchType.serverName, models);
            }
        }

        // 回调刷新
        if (listener != null) {
            // Both the empty and non-empty paths end with this callback, carrying the original
            // request.
            listener.onSelectedWithFlag(request, searchType.getName(), false);
            LogCatLog.e("search", "mainPageNotifyer refresh"
                    + searchType.getName());

        }

    }

    @Override
    public final void clearMoreData(String groupId) {
        LogCatLog.d("search", "clearMoreData : " + groupId);
        // groupId is unused; all data for the category is cleared.
        clearAll();
    }

    public void clearAll() {
        LogCatLog.d("search", "clear all data : " + searchType.getName());
        pageIndex = 0;
        cacheStore.removePending(searchType.serverName);
    }

    protected void initCachedModels() {
        // Built once; later calls keep the same header and footer.
        if (null == primaryModel) {
            primaryModel = SearchHelper.buildHeaderModelForGroup(searchType.getName());
            secondaryModel = SearchHelper.buildMoreModelForGroup(searchType.getName());
        }
    }

}
