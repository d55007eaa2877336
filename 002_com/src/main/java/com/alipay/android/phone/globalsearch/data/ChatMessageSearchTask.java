/*
 * Runs a chat-message search for a ChatMessageSearcher on an IO thread, refilling its items and
 * sending the first page. Hits come from the local search service, capped at 50000. When a chat
 * group id is set, only the first result whose table name matches it is kept. After
 * ChatWeightSorter orders the items, at most pageSize of them go out through LocalResults, and
 * hasNextPage records whether more remain for PagedSearchTask.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;

import java.util.Iterator;
import java.util.List;

final class ChatMessageSearchTask extends AsyncTaskBase {
	final ChatMessageSearcher owner;
	final SearchRequest2 request;

	ChatMessageSearchTask(ChatMessageSearcher paramChatMessageSearcher, SearchRequest2 paramSearchRequest) {
		this.owner = paramChatMessageSearcher;
		this.request = paramSearchRequest;
	}

	protected final void execute() {
		this.owner.logEvent(this.owner.keyword);

		this.owner.items.clear();

		String key = SearchCategory.ChatMessage.getScopedKey();

		List resultModels = this.owner.getLocalSearchService().doSearch(key, this.request.getQuery(), 0, 50000);
		if (resultModels != null)
			if (!(TextUtils.isEmpty(this.owner.chatGroupId))) {
				// Keep only the result of the selected group chat
				Iterator iterator = resultModels.iterator();

				while (iterator.hasNext()) {
					IndexResult result = (IndexResult)iterator.next();
					if (!(TextUtils.equals(this.owner.chatGroupId, result.getTableName()))) {
						// totalCount is zeroed for each non-matching result, so it stays 0 when no
						// table matches; the first match sets it and ends the loop.
						this.owner.totalCount = 0;
						continue;
					}
					this.owner.totalCount = result.getTotalSize();
					result.getExtMap().put("group_chat_msg_search", "true");
					this.owner.items.add(result);
					// pageSize 50000 also feeds ChatMessageSearcher.isLocalOnly for this group.
					this.owner.pageSize = 50000;

					break;
				}
			} else {
				this.owner.items.addAll(resultModels);
			}

		this.owner.resultStore.sort(this.owner.items);
		List subItems = null;
		// If pageSize were 20, 45 items send the first 20 and set hasNextPage; 20 or fewer are all
		// sent and it becomes false.
		if ((this.owner.items != null) && (this.owner.items.size() > this.owner.pageSize)) {
			subItems = this.owner.items.subList(0, this.owner.pageSize);
			this.owner.hasNextPage = true;
		} else {
			subItems = this.owner.items;
			this.owner.hasNextPage = false;
		}

		// Masking is requested only for the all-chats search, not for a single group.
		boolean needMask = TextUtils.isEmpty(this.owner.chatGroupId);

		this.owner.dispatchResults(LocalResults.search(subItems, this.owner.keyword, this.request.getQuery(), 0, needMask), this.owner.keyword, this.request);
	}

	protected final void onFailure(Exception exception) {
		this.owner.appendResults(null, this.request, false);
	}
}
