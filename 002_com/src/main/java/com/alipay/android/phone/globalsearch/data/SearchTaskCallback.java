/*
 * Background task for a chat-group search source. It logs the event, then reads the owner's
 * keyword as a SearchCategory name to choose the search: chat groups for ChatGroup, a category
 * search for App, and nothing for any other value.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

/**
 * 各类搜索任务类
 * 
 */
final class SearchTaskCallback extends AsyncTaskBase {
	
	final SearchRequest2 request;
	final ChatGroupSearchSource owner;
	
	SearchTaskCallback(ChatGroupSearchSource owner, SearchRequest2 request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	protected final void execute() {
	
		// 统计
		owner.logEvent(owner.keyword);
		SearchCategory sc = SearchCategory.fromName(owner.keyword);
		switch (sc) {
		case ChatGroup:
			owner.searchChatGroups(request);
			break;
		case App:
			owner.searchCategory(request, sc);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected final void onFailure(Exception e) {
		// On failure, null results are dispatched with the same keyword and request, so the
		// owner's result path still runs.
		owner.dispatchResults(null, owner.keyword, request);
	}
}
