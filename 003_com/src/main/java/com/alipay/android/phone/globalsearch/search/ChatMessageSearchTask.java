/*
 * Searches the single local chat-message index for the keyword and orders the hits with the
 * controller's chat sorter. It keeps at most the first seven, then merges and publishes them under
 * the chat-message category. The elapsed time is logged through SearchLogger and also recorded in
 * the controller's timing log.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;

import java.util.List;

final class ChatMessageSearchTask implements Runnable {
    final SearchController searchTask;
    final SearchRequest2 request;
    
	ChatMessageSearchTask(SearchController searchTask, SearchRequest2 request) {
		this.searchTask = searchTask;
		this.request = request;
	}

	@Override
	public void run() {
		SearchCategory category = SearchCategory.ChatMessage;
		final String chatSource = category.getLocalName();
        final String chatCategory = category.getName();
        long beginTime = System.currentTimeMillis();
        List<IndexResult> resultList = searchTask.getLocalService()
        		.doSearchWithSort(chatSource, request.keyword, 0, Integer.MAX_VALUE);
        searchTask.appCache.sortResults(resultList);//消息通过指定的sorter排序
        // For example, 12 sorted hits become the first 7. subList returns a view of the sorted
        // list, and a null result skips the cut.
        if (resultList != null && resultList.size() > 7) {//消息超出7个
            resultList = resultList.subList(0, 7);
        }
        long pass = System.currentTimeMillis() - beginTime;
        SearchLogger.logIndexCost(pass, chatSource);
        searchTask.recordTiming(chatCategory, pass);
        List rootPage = LocalIndexSearch.search(resultList, chatCategory, request.keyword, 0, true);
        searchTask.searchFromProvider(rootPage, chatCategory, request);
	}
}
