/*
 * Searches chat messages, optionally confined to one group chat whose table name comes from
 * SearchParams.tableName. doSearch2 resets pageIndex and queues a ChatMessageSearchTask, which
 * fills items and sends page 0. Later pages come from PagedSearchTask calling loadPage with a
 * slice of items. The ChatWeightSorter made in init orders items before any slicing.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.sort.ChatWeightSorter;
import com.alipay.android.phone.businesscommon.sort.ResultSorter;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

public final class ChatMessageSearcher extends PagedSearcher {
	String chatGroupId;
	public int totalCount;
	ResultSorter resultStore;

	public ChatMessageSearcher(SearchParams params, ResultListener resultListener) {
		super(params.groupId, resultListener);
		this.chatGroupId = params.tableName;
	}

	protected final void init(String paramString, SearchCategory paramSearchCategory) {
		super.init(paramString, paramSearchCategory);

		this.resultStore = new ChatWeightSorter();
	}

	protected final boolean doSearch2(SearchRequest2 request) {
		super.doSearch2(request);
		this.pageIndex = 0;

		ThreadHandler.getInstance().addIoTask(new ChatMessageSearchTask(this, request));

		return true;
	}

	/**
	 * Clamps the slice end to items.size(): with 45 items, from 40 and to 60, items 40 to 44 are
	 * sent and hasNextPage turns false. Any error is logged and false is returned instead of
	 * throwing.
	 */
	protected final boolean loadPage(SearchRequest2 request, int from, int to) {
		boolean load = false;
		try
		{
			logEvent(this.keyword);

			int toIndex = to;

			if (toIndex >= this.items.size()) {
				this.hasNextPage = false;
				toIndex = this.items.size();
			}

			List subItems = this.items.subList(from, toIndex);

			boolean needMask = TextUtils.isEmpty(this.chatGroupId);

			dispatchResults(LocalResults.search(subItems, this.keyword, request.getQuery(), 0, needMask), this.keyword, request);

			load = true;
		} catch (Throwable t) {
			LogCatLog.printStackTraceAndMore(t);
		}
		return load;
	}

	/**
	 * For a single group, more remain while totalCount exceeds the rows already covered:
	 * totalCount 120, pageIndex 1 and pageSize 50 gives 120 > 100, so true. Without a group it
	 * defers to PagedSearcher.
	 */
	public final boolean isLocalOnly() {
		boolean isLocal = false;
		if (!TextUtils.isEmpty(this.chatGroupId)) {
			if (this.totalCount > (this.pageIndex + 1) * this.pageSize) {
				isLocal = true;
			} else {
				isLocal = false;
			}
		} else
			isLocal = super.isLocalOnly();

		return isLocal;
	}
}
