/*
 * Builds one category's local results from the controller's result builder for the request
 * keyword, starting at offset 0 and without the include-all option. It publishes them through
 * searchFromProvider. SearchController.runSearchTask runs it directly on the caller's thread.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class SearchAndPublishTask implements Runnable{
    final SearchController searchTask;
    final SearchRequest2 request;
    final SearchCategory category;
    final int offset;
    final boolean includeAll;
    
    SearchAndPublishTask(SearchController searchTask, SearchCategory category, SearchRequest2 request){
        this.searchTask = searchTask;
        this.category = category;
        this.request = request;
        offset = 0;
        includeAll = false;
    }
    
    @Override
    public void run() {
        List apps = searchTask.resultBuilder.search(category, request.keyword, offset, includeAll);
        searchTask.searchFromProvider(apps, category.getName(), request);
    }
}
