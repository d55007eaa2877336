/*
 * Handles the cached answer of a my-communities query for ShareToGroupsPresenter, always passing
 * true as the flag to its view, where ShareGroupsNetworkCallback passes false.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

public final class ShareGroupsCacheCallback extends RpcCallback2<QueryMyCommunitiesResp> {
    final ShareToGroupsPresenter presenter;

    public ShareGroupsCacheCallback(ShareToGroupsPresenter shareToGroupsPresenter) {
        this.presenter = shareToGroupsPresenter;
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onFail(QueryMyCommunitiesResp queryMyCommunitiesResp) {
        super.onFail(queryMyCommunitiesResp);
        // After the base failure handling the view still gets a refresh report, with the same true
        // flag that success uses.
        this.presenter.view.onCommunitiesRefreshed(true);
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onSuccess(QueryMyCommunitiesResp queryMyCommunitiesResp) {
        // Unlike ShareGroupsNetworkCallback, a null response is passed on unchanged and no
        // community time is saved.
        this.presenter.view.onMyCommunitiesLoaded(queryMyCommunitiesResp, true);
    }
}
