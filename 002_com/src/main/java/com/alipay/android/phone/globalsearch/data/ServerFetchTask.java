/*
 * Runs a server request as an async task for a HistorySearchSource, using the given keyword and
 * page index. Result codes 1002 and 1003 trigger a republish through the owner's listener. Other
 * responses go to the Server category processor, but only while the owner's keyword still matches
 * the request's query. Any failure republishes the groups already cached.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.SearchRequester;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

final class ServerFetchTask extends AsyncTaskBase
{
    final HistorySearchSource owner;
    final String keyword;
    final int pageIndex;
    final SearchRequest2 request;
    
    ServerFetchTask(final HistorySearchSource owner, final int pageIndex, final String keyword, final SearchRequest2 request) {
        super();
        this.owner = owner;
        this.pageIndex = pageIndex;
        this.keyword = keyword;
        this.request = request;
    }
    
    @Override
    protected final void execute() {
        if (this.owner.searchHelper == null) {
            this.owner.searchHelper = new SearchRequester();
        }
        final MSearchResultHybirdPB doRequest = SearchRequester.doRequest(this.pageIndex, this.keyword, this.request);
        // onModelUpdated marks the Server group ready and calls publishResults, so the groups
        // collected so far are shown.
        if (doRequest != null && (doRequest.resultCode == 1002 || doRequest.resultCode == 1003)) {
            this.owner.listener.onModelUpdated(this.request, SearchCategory.Server.getName());
        }
        else if (TextUtils.equals(this.request.getQuery(), this.owner.getKeyword())) {
            // Responses are dropped once the owner's keyword no longer equals the request's query.
            this.owner.logManager.getPager(SearchCategory.Server.getName()).addData(doRequest, this.request, 0, this.owner.requestId);
        }
    }
    
    @Override
    protected final void onFailure(final Exception ex) {
        // Publishes whatever groups are already cached, so the session still gets a result after a
        // failed fetch.
        this.owner.publishResults(this.request, true);
    }
}
