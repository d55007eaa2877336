/*
 * Combined search over transfer targets and contacts. startSearch runs ContactsTask in the
 * background, which fills results with index hits from every contacts table and reports the first
 * page. fetchPage then pages through those sources one after another. onDataLoaded appends the
 * models loaded by the data source to the local rows, marks where the two meet, and drops a header
 * that has no rows under it. convertResults lets a contacts table's convert listener reshape the
 * models.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

/**
 * 转账对象与联系人的综合搜索
 *
 */
public final class ContactsSearcher extends IndexedSearch {
    public ContactsSearcher(String groupId, ItemCallback callback) {
        super(groupId, callback);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onStart(String groupId, SearchCategory category) {
        super.onStart(groupId, category);
        // Adds a contacts data source beside the main one, so its notifications also arrive
        // through the shared callback.
        initHandler(SearchCategory.Contacts);
    }

    @Override
    protected final void onDataLoaded(List<GlobalSearchModel> result, SearchRequest2 query, boolean pullFromServer) {
        // The flag tells the data source whether any local rows came before its own.
        List<GlobalSearchModel> data = handler.loadModels(groupId, result.isEmpty());
        if (!result.isEmpty()) {
            // Marks the last local row so a divider separates it from the appended data-source
            // rows.
            result.get(result.size() - 1).showFooterDivider = true;
        }
        result.addAll(data);
        // Two leading header cells mean the first section is empty. For example, [contactsHeader,
        // serverHeader, row] becomes [serverHeader, row]. Lists of 2 or fewer are left as they
        // are.
        if (result.size() > 2 && SearchHelper.isHeaderCell(result.get(0))
                && SearchHelper.isHeaderCell(result.get(1))) {
            result.remove(0);
        }

        callback.onItemsLoaded(result, query, pullFromServer, null);
    }

    /*
     * 交给表的转换监听器转换结果，没有则返回 null
     */
    List<GlobalSearchModel> convertResults(List<GlobalSearchModel> data,
            SearchRequest2 query) {
        // Only the first table that has a convert listener is used. Null comes back when there is
        // no table list or no table has a listener.
        List<SqliteTableModel> tableList = getLocalService().getTableList(
                groupId);
        if (null != tableList) {
            for (SqliteTableModel table : tableList) {
                if (null != table.getConvertListener()) {
                    return table.getConvertListener().convertData(data,
                            query.keyword);
                }
            }
        }
        return null;
    }

    @Override
    protected final boolean startSearch(SearchRequest2 query) {
        super.startSearch(query);
        pageIndex = 0;

        BackgroundExecutor.execute(new ContactsTask(this, query));

        return true;
    }

    @Override
    protected final boolean fetchPage(SearchRequest2 query, int start, int pageSize) {
        markStep(groupId);
        String moduleName = SearchCategory.Contacts.getName();
        // With no sources left, this reports success and sends no callback.
        if (results.isEmpty()) {
            return true;
        }
        // Only the head source is repaged, but models are built from the whole list.
        IndexResult indexResult = results.get(0);
        indexResult.recountPage(start, pageSize);

        List<GlobalSearchModel> searchResults = LocalIndexSearch.search(results, moduleName, query.keyword, 0, false);
        searchResults = convertResults(searchResults, query);
        searchFromProvider(searchResults, groupId, query);

        // The total is compared with the page size. For example, a total of 45 with pageSize 20
        // leaves hasMore true, and 15 makes it false.
        hasMore = indexResult.getTotalSize() > pageSize;
        // When the head source is used up and others remain, it is dropped and hasMore is forced
        // back to true, so paging moves on to the next source.
        if (!hasMore && results.size() > 1) {
            results.remove(0);
            // The next request pages the next source from its own first row.
            pageIndex = -1;
            hasMore = true;
        }
        return false;
    }

    @Override
    public final void release() {
        super.release();
    }
}
