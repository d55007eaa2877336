/*
 * Runs one server search for a ServerSearchSource as an async task and routes the outcome. A
 * response is used only while the owner's keyword still equals the request's query. Result codes
 * 1002 and 1003 go to the session as an index change; other responses go to the owner's pager with
 * the page index and request id. On failure, RPC errors reach the session as an index change
 * carrying their code or 0, and any other exception makes the owner handle results.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.SearchRequester;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

final class NetSearchTask extends AsyncTaskBase
{
    final ServerSearchSource owner;
    private final SearchRequest2 request;
    final String group;
    final int pageIndex;
    
    NetSearchTask(final ServerSearchSource owner, final String group, final int pageIndex, final SearchRequest2 request) {
        super();
        this.owner = owner;
        this.group = group;
        this.pageIndex = pageIndex;
        this.request = request;
    }
    
    @Override
    protected final void execute() {
        // A request whose query no longer matches the owner's keyword is dropped without calling
        // the server.
        if (TextUtils.equals(this.owner.getKeyword(), this.request.getQuery())) {
            final MSearchResultHybirdPB doRequest = SearchRequester.doRequest(this.pageIndex, this.group, this.request);
            // result codes 1002 and 1003 are reported to the session instead of being shown
            if (doRequest != null && (doRequest.resultCode == 1002 || doRequest.resultCode == 1003)) {
                this.owner.session.onModelIndexChanged(this.request, doRequest.resultCode);
            }
            else if (TextUtils.equals(this.request.getQuery(), this.owner.getKeyword())) {
                this.owner.pager.addData(doRequest, this.request, this.pageIndex, this.owner.requestId);
            }
        }
    }
    
    @Override
    protected final void onFailure(final Exception ex) {
        if (ex instanceof RpcException) {
            final RpcException ex2 = (RpcException)ex;
            // RPC codes other than 1002 and 1003 are reported as 0, and nothing is reported when
            // the owner has no session.
            if (ex2.getCode() != 1002 && ex2.getCode() != 1003) {
                if (this.owner.session != null) {
                    this.owner.session.onModelIndexChanged(this.request, 0);
                }
            }
            else if (this.owner.session != null) {
                this.owner.session.onModelIndexChanged(this.request, ex2.getCode());
            }
        }
        else {
            // Non-RPC failures hand the request to the owner's handleResults with the flag set to
            // true.
            this.owner.handleResults(this.request, true);
        }
    }
}
