/*
 * Performs the background work of one LocalChatSearch request, choosing the source by the owner's
 * group category. Chat groups are searched across all index tables; the hits are merged into the
 * owner's shared results list under its lock, sorted and trimmed, then fed to the provider. Apps
 * come from the owner's collector, and other groups go to the global service under a prefixed
 * search id. Results pass through owner methods that drop them if the keyword is no longer the
 * owner's current one.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.List;

final class LocalSearchTask implements Runnable {
    final SearchRequest2 request;
    final LocalChatSearch owner;

    LocalSearchTask(LocalChatSearch owner2, SearchRequest2 request2) {
        this.owner = owner2;
        this.request = request2;
        // Never true; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts the stage timing under the group id; the trace is keyed by the owner's startTime.
        this.owner.markStep(this.owner.groupId);
        SearchCategory group = SearchCategory.fromName(this.owner.groupId);
        switch (group) {
            case ChatGroup:
                String indexId = SearchCategory.ChatGroup.getName();
                // Each table in the list for this index is searched on its own, and the hits are
                // combined.
                List<SqliteTableModel> tables = this.owner.getLocalService().getTableList(indexId);
                List<IndexResult> indexResult = this.owner.results;
                // Locks the owner's results list so the clear, refill and sort are not interleaved
                // with other users of the list.
                synchronized (indexResult) {
                indexResult.clear();
                if (tables != null) {
                    for (SqliteTableModel model : tables) {
                        List<IndexResult> results = this.owner.getLocalService().doSearchWithSort(model.getIndexName(), this.request.keyword, 0, 50000);
                        if (results != null) {
                            indexResult.addAll(results);
                        }
                    }
                    // Sorting comes before trimming, so the trim below keeps the first hits in the
                    // chat sorter's order.
                    this.owner.chatSorter.sortResults(indexResult);
                    // Keeps at most ten pages of hits, for example 200 with pageSize 20, and feeds
                    // them under the chat group id; a changed keyword makes searchFromProvider
                    // drop them.
                    this.owner.searchFromProvider(LocalIndexSearch.search(indexResult, indexId, this.request.keyword, this.owner.pageSize * 10, false), indexId, this.request);
                    return;
                }
                }
                // Reached only when the table list is null, which leaves the results list empty.
                return;
            case App:
                // App hits come from the owner's collector, and paging is then switched off.
                this.owner.searchFromProvider(this.owner.collector.search(group, this.request.keyword, 0, false), group.getName(), this.request);
                this.owner.hasMore = false;
                return;
            default:
                // The tag is null when the keyword has changed since startRequest, and in that
                // case no global search is started.
                String tag = this.owner.prefixSearchId(this.request.keyword);
                if (!TextUtils.isEmpty(tag)) {
                    this.owner.getGlobalService().doSearch(this.owner.groupId, tag);
                }
                this.owner.hasMore = false;
                return;
        }
    }
}
