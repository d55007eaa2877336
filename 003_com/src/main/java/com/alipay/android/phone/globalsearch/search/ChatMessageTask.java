/*
 * Runs one chat-message search for a ChatMessageSearchController. It queries the local index
 * without a row limit and keeps only the result whose table name matches the controller's
 * chatQuery. It records that result's total size in count and limits it to its first 20 rows. It
 * then merges the controller's indexResults into display models and passes them to
 * searchFromProvider.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class ChatMessageTask implements Runnable {
	final ChatMessageSearchController fragment;
	final SearchRequest2 query;

	ChatMessageTask(final ChatMessageSearchController ctrl,
			final SearchRequest2 query) {
		this.fragment = ctrl;
		this.query = query;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		this.fragment.startTime = System.currentTimeMillis();

		final SearchCategory chatMessage = SearchCategory.ChatMessage;
		SearchUtils.defaultCount++;
		final List<IndexResult> indexResults = this.fragment.getLocalService()
				.doSearch(chatMessage.getLocalName(), this.fragment.keyword, 0,
						Integer.MAX_VALUE);
		// A null result ends the task without any callback or log entry.
		if (indexResults == null) {
			return;
		}

		// Every non-matching entry resets count to 0, and the first match sets it and stops the
		// loop. With no match count ends at 0; with an empty list it is left unchanged.
		for (final IndexResult indexResult : indexResults) {
			if (TextUtils.equals(this.fragment.chatQuery, indexResult
					.getTableName())) {
				this.fragment.count = indexResult.getTotalSize();
				// Limits the kept result to page 0 with 20 rows before it is merged.
				indexResult.recountPage(0, 20);
				this.fragment.indexResults.add(indexResult);
				break;
			}
			this.fragment.count = 0;
		}

		final List<GlobalSearchModel> result = this.fragment.resultMerger.search(
				this.fragment.indexResults, chatMessage.getName(),
				this.fragment.keyword, 0, false);
		this.fragment.searchFromProvider(result, chatMessage.getName(), this.query);
		SearchLogger.logStartSearch(this.query);
	}
}
