/*
 * Searches every local chat-group index table for the request keyword and joins all hits into one
 * list. The list is sorted with the controller's history sorter, merged through LocalIndexSearch
 * and handed to the controller's searchFromProvider under the chat-group category. It runs as a
 * background job started by RecordSearchTask and shares the controller's local service, sorter and
 * timing log.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.ArrayList;
import java.util.List;

final class ChatGroupSearchTask implements Runnable {

    final SearchController searchTask;
    final SearchRequest2 request;
    
	ChatGroupSearchTask(SearchController searchTask, SearchRequest2 request) {
		this.searchTask = searchTask;
		this.request = request;
	}

	@Override
	public void run() {
		final String category = SearchCategory.ChatGroup.getName();
        long beginTime = System.currentTimeMillis();
        List<IndexResult> resultList = new ArrayList<IndexResult>();
        // Each table is searched over the range 0 to Integer.MAX_VALUE, so no table's hits are
        // capped, and a table that returns null adds nothing.
        for (SqliteTableModel m : (List<SqliteTableModel>) searchTask.getLocalService().getTableList(category)) {
            List<IndexResult> r = searchTask.getLocalService()
            		.doSearchWithSort(m.getIndexName(), request.keyword, 0, Integer.MAX_VALUE);
            if (r != null) {
                resultList.addAll(r);
            }
        }
        searchTask.historyCache.sortResults(resultList);
        // The recorded time covers the table searches and the sort, but not the merge or the
        // publish step.
        searchTask.recordTiming(category, System.currentTimeMillis() - beginTime);
        List resultMergeList = LocalIndexSearch.search(resultList, category, request.keyword, 7, false);
        searchTask.searchFromProvider(resultMergeList, category, request);
	}
	
}
