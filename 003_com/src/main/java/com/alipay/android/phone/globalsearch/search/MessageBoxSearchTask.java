/*
 * Runs the message-box search through the controller's global service, using a key that
 * prefixSearchId derives from the request keyword, and records how long it took. No result is
 * handled here.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class MessageBoxSearchTask implements Runnable {

    final SearchController searchTask;
    final SearchRequest2 request;
    
	MessageBoxSearchTask(SearchController searchTask, SearchRequest2 request) {
		this.searchTask = searchTask;
		this.request = request;
	}

	@Override
	public void run() {
		SearchCategory category = SearchCategory.MessageBox;
		long beginTime = System.currentTimeMillis();
        String searchKey = searchTask.prefixSearchId(request.keyword);
        // An empty derived key ends the run before any search, so no message-box timing is
        // recorded.
        if (TextUtils.isEmpty(searchKey)) {
            //排除空字符
            return;
        }
        
        searchTask.getGlobalService().doSearch(category.getLocalName(), searchKey);
        long endTime = System.currentTimeMillis();
        searchTask.recordTiming(category.getName(), endTime - beginTime);
	}
}
