/*
 * Performs the background work of one ServerSearch request: it asks the owner's client for one
 * page of the owner's group and passes the outcome to the owner's handler or callback. Codes 1002
 * and 1003, whether returned in the result or thrown in an RpcException, go to
 * callback.onItemPosition unchanged, and any other RpcException is reported there as 0.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

final class ServerSearchTask implements Runnable {
    final SearchRequest2 request;
    final ServerSearch owner;

    ServerSearchTask(ServerSearch owner2, SearchRequest2 request2) {
        this.owner = owner2;
        this.request = request2;
        // Never true; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The page index is read once before the call, so the same value goes to the request and
        // to addNewData.
        int pageIndex = this.owner.handler.getPageIndex(this.owner.groupId);
        try {
            // The page size is fixed at 20 here and does not follow the owner's pageSize.
            SearchResult result = this.owner.client.search(20, pageIndex, this.owner.groupId, this.request);
            if (result != null && (result.resultCode == 1002 || result.resultCode == 1003)) {
                this.owner.callback.onItemPosition(this.request, result.resultCode);
                return;
            } else if (!TextUtils.equals(this.request.keyword, this.owner.requestKey)) {
                return;
            } else {
                // The handler also gets whether the client now holds search parameters, along with
                // the page index and the owner's startTime.
                this.owner.handler.addNewData(result, this.request, this.owner.client.hasSearchParams(), pageIndex, this.owner.startTime);
            }
        } catch (RpcException e) {
            if (e.getCode() != 1002 && e.getCode() != 1003) {
                // Without a callback, for example after reset, the error is dropped.
                if (this.owner.callback != null) {
                    this.owner.callback.onItemPosition(this.request, 0);
                    return;
                }
                return;
            }
            if (this.owner.callback != null) {
                this.owner.callback.onItemPosition(this.request, e.getCode());
            }
        }
    }
}
