/*
 * Searches every local contacts index table for the keyword and appends all hits in table order,
 * with no extra sorting. It then merges them through LocalIndexSearch and publishes them under the
 * contacts category through the controller. It runs on a background thread under the contacts tag,
 * started by RecordSearchTask.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.ArrayList;
import java.util.List;

final class ContactsSearchTask implements Runnable {
    final SearchController searchTask;
    final SearchRequest2 request;
    
	ContactsSearchTask(SearchController searchTask, SearchRequest2 request) {
		this.searchTask = searchTask;
		this.request = request;
	}

	@Override
	public void run() {
		final String category = SearchCategory.Contacts.getName();
        long beginTime = System.currentTimeMillis();
        List<IndexResult> resultList = new ArrayList<IndexResult>();
        List<SqliteTableModel> tableList = searchTask.getLocalService().getTableList(category);
        
        // A null or empty table list leaves resultList empty, and that empty list still goes
        // through the merge and publish steps below.
        if (tableList != null && tableList.size() > 0) {
            for (SqliteTableModel m : tableList) {
                List<IndexResult> r = searchTask.getLocalService()
                		.doSearchWithSort(m.getIndexName(), request.keyword, 0, Integer.MAX_VALUE);
                if (r != null) {
                    resultList.addAll(r);
                }
            }
        }
        
        // The recorded time covers only the table searches.
        searchTask.recordTiming(category, System.currentTimeMillis() - beginTime);
        List resultMergeList = LocalIndexSearch.search(resultList, category, request.keyword, 7, false);
        searchTask.searchFromProvider(resultMergeList, category, request);
	}
}
