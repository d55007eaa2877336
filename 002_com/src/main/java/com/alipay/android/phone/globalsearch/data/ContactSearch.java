/*
 * Paged search over contacts that also mixes in transfer matches. doSearch2 resets the page index
 * and queues a ContactSearchTask on the IO thread. That task collects transfer results first, then
 * contacts from every contacts index table, drops contacts whose biz id already appeared as a
 * transfer, and dispatches the combined list. The per-table index results stay in items, so
 * loadPage can serve later pages from the first table and then move on to the next. appendResults
 * builds the final list, adds a transfer remark row on top when config supplies both text and
 * schema, and reports to the session.
 */
package com.alipay.android.phone.globalsearch.data;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ContactSearch extends PagedSearcher {
    public ContactSearch(String keyword, ResultListener session) {
        super(keyword, session);
    }

    /**
     * Uses the table list for this.keyword, which createHandler fills with the request's group id.
     * Returns the converted list from the first table that has a convert listener, and null if
     * there are no tables or none has one.
     */
    private List convertResults(List source, SearchRequest2 request) {
        List sqliteTables = this.getLocalSearchService().getTableList(this.keyword);
        if (sqliteTables != null) {
            Iterator iterator = sqliteTables.iterator();

            while (iterator.hasNext()) {
                SqliteTableModel metadata = (SqliteTableModel) iterator.next();
                if (metadata.getConvertListener() != null) {
                    List results = metadata.getConvertListener().convertData(source, request.getQuery());
                    return results;
                }
            }
        }

        return null;
    }

    /**
     * Adds the transfer results to the list and remembers their biz ids.
     */
    void addTransferResults(SearchRequest2 request, List results, Set transferIds) {
        SearchCategory category = SearchCategory.Transfer;
        // Each transfer model's biz id is recorded so that addContactResults can skip contacts
        // already shown as transfers.
        for (GlobalSearchModel model : (List<GlobalSearchModel>) this.formatter.search(category, request.getQuery())) {
            results.add(model);
            transferIds.add(model.bizId);
        }
    }

    /**
     * Adds the contact results under a group header, skipping those already listed as transfers.
     */
    void addContactResults(SearchRequest2 request, List results, Set transferIds) {
        List contacts = new ArrayList();
        String listenerCategory = SearchCategory.Contacts.getName();
        List tables = this.getLocalSearchService().getTableList(listenerCategory);
        // Cleared before refilling so index results from an earlier query do not mix with the new
        // ones.
        this.items.clear();
        if (tables != null) {
            for (SqliteTableModel table : (List<SqliteTableModel>) tables) {
                List indexResults = this.getLocalSearchService().doSearchWithSort(
                        table.getIndexName(), request.getQuery(), 0, 50000);
                if (indexResults != null) {
                    this.items.addAll(indexResults);
                }
            }

            // Ranks the merged index results with the page size, then converts them through the
            // first table's convert listener.
            List localResults = this.convertResults(LocalResults.search(this.items, listenerCategory,
                                                    request.getQuery(), this.pageSize, false), request);
            if (localResults != null) {
                contacts.addAll(localResults);
            }
        }

        // Sums the totals of all tables. For example, tables holding 15 and 10 hits give 25, and
        // with pageSize 20 hasNextPage becomes true.
        int totalCount = 0;
        if (this.items != null && this.items.size() > 0) {
            for (IndexResult indexResult : (List<IndexResult>) this.items) {
                totalCount += indexResult.getTotalSize();
            }
        }

        this.hasNextPage = totalCount > this.pageSize;

        // Walks backwards so that remove(i) never shifts an entry that has not been visited yet.
        for (int i = contacts.size() - 1; i >= 0; --i) {
            GlobalSearchModel model = (GlobalSearchModel) contacts.get(i);
            if (!TextUtils.isEmpty(model.bizId) && transferIds.contains(model.bizId)) {
                contacts.remove(i);
            }
        }

        // The group header is added only when at least one contact survives the transfer filter.
        if (contacts.size() > 0) {
            results.add(SearchUtils.createGroupHeader(SearchCategory.Contacts.getName()));
            results.addAll(contacts);
        }
    }

    @Override
    public final void reset() {
        super.reset();
    }

    @Override
    protected final boolean loadPage(SearchRequest2 request, int start,
                                     int size) {
        this.logEvent(this.keyword);
        boolean noResults = true;
        String listenerCategory = SearchCategory.Contacts.getName();
        // With no index results kept, nothing is dispatched and true is returned.
        if (!this.items.isEmpty()) {
            IndexResult indexResult = (IndexResult) this.items.get(0);
            // Only the first remaining table is paged; its window is recomputed for this start and
            // size.
            indexResult.recountPage(start, size);
            List models = LocalResults.search(this.items, listenerCategory, request.getQuery(), 0, false);
            models = this.convertResults(models, request);
            this.dispatchResults(models, this.keyword, request);
            this.hasNextPage = indexResult.getTotalSize() > size;
            // For example, if the first table holds 8 hits and size is 20, that table is spent.
            // When another table remains, the spent one is dropped and paging continues.
            if (!this.hasNextPage && this.items.size() > 1) {
                this.items.remove(0);
                // The next request pages the next table from its own first row.
                this.pageIndex = -1;
                this.hasNextPage = true;
            }
            noResults = false;
        }

        return noResults;
    }

    @Override
    protected final void init(String keyword, SearchCategory groupId) {
        super.init(keyword, groupId);
        // Contacts is registered after the base init so that this category is part of the
        // searcher's setup.
        this.registerCategory(SearchCategory.Contacts);
    }

    @Override
    protected final void appendResults(List results, SearchRequest2 request,
                                       boolean page) {
        // The second argument tells the pager whether any rows came before the contacts.
        List contacts = this.pager.loadModels(this.keyword, results.isEmpty());
        if (!results.isEmpty()) {
            // The last existing row gets a footer divider to separate it from the contacts
            // appended after it.
            GlobalSearchModel tailModel = (GlobalSearchModel) results.get(results.size() - 1);
            tailModel.showFooterDivider = true;
        }

        results.addAll(contacts);
        // With more than two rows, the first row is dropped when both it and the second pass
        // isValidItem.
        if (results.size() > 2) {
            GlobalSearchModel header = (GlobalSearchModel) results.get(0);
            GlobalSearchModel first = (GlobalSearchModel) results.get(1);
            if (SearchUtils.isValidItem(header) && SearchUtils.isValidItem(first)) {
                results.remove(0);
            }
        }

        String text = SearchConfig.getTransferRemarkText();
        String schema = SearchConfig.getTransferSearchSchema();
        String queryString;
        // The remark row is built only when config provides both the text template and the schema.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(schema)) {
            String query = String.valueOf(request.getQuery());
            // For example, the query "a&b" appears in the text as "a&amp;b" inside the colored
            // font tag, and in the link as "&keyword=a%26b" appended to the schema.
            queryString = String.format("<font color=\"#108EE9\">%s</font>",
                                        new Object[] { TextUtils.htmlEncode(query) });
            text = String.format(text, new Object[] { queryString });
            queryString = new StringBuilder().append(schema).append(
                    String.format("&keyword=%s", new Object[] { Uri.encode(query) }))
                              .toString();
            GlobalSearchModel model = SearchUtils.createMoreItem(
                    request.scene, (String) null, text, queryString);
            model.templateId = TemplateType.AboutSearch.templateId;
            model.showTitle = true;
            model.showFooterDivider = false;
            model.group = "transfer_remark";
            model.groupId = model.group;
            model.groupIdForLog = model.group;
            // Inserted at index 0 so the remark sits above all results.
            results.add(0, model);
        }

        this.session.onResultsLoaded(results, request, page, null);
    }

    @Override
    protected final boolean doSearch2(SearchRequest2 request) {
        // Base setup runs first; then paging restarts at page 0 for the new query.
        super.doSearch2(request);
        this.pageIndex = 0;
        ContactSearchTask task2 = new ContactSearchTask(this, request);
        ThreadHandler.getInstance().addIoTask(task2);
        // Always reports true, because the work is queued and results arrive later through
        // dispatchResults.
        return true;
    }

}
