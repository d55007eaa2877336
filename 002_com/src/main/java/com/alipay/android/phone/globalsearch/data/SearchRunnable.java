/*
 * Runs in the background for each new search started by SearchManager. It clears recent searches,
 * restarts the contact, group-chat and chat-message searches as tagged background tasks, then
 * schedules the server search and records the index size.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alibaba.android.babylon.index.SearchCache;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 创建并提交后台搜索任务
 * 
 *
 */
final class SearchRunnable implements Runnable {
	
	final SearchRequest2 request;
	final SearchManager manager;

	SearchRunnable(final SearchManager manager, final SearchRequest2 request) {
		this.manager = manager;
		this.request = request;
	}
	
	/**
	 * Recent results are cleared before any new task starts. The server search is queued under the
	 * id globalSearchScene with page size 0, after its computed delay.
	 */
	public final void run() {

		// 清空最近搜索
		manager.getRecentSearch().clear();

		// 联系人搜索
		String tag = SearchCategory.Contacts.getName();
		// Cancelling by tag first, with interruption allowed, stops an earlier task of this
		// category. No serial key is given, so the three tasks are not queued behind each other.
		BackgroundExecutor.cancelAll(tag, true);
		BackgroundExecutor.execute(new TableSearchTask(manager, tag, request), tag,null);

		// 群聊搜索
		tag = SearchCategory.ChatGroup.getName();
		BackgroundExecutor.cancelAll(tag, true);
		BackgroundExecutor.execute(new CachedTableSearchTask(manager, tag, request), tag,null);

		// 聊天记录搜索
		SearchCategory category = SearchCategory.ChatMessage;
		tag = category.getName();
		BackgroundExecutor.cancelAll(tag, true);
		BackgroundExecutor.execute(new TypedSearchTask(manager, category, request, tag),tag,null);

		// 服务器搜索
		manager.scheduleSearch(request, "globalSearchScene", 0);
		
		SearchCache.recordIndexSize();
	}
}
