/*
 * Handles the cached answer of a my-communities query for MyCommunitiesPresenter, always passing
 * true as the flag to view3, where MyJoinedNetworkCallback passes false.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

final class MyJoinedCacheCallback extends RpcCallback2<QueryMyCommunitiesResp> {
    final MyCommunitiesPresenter presenter;

    MyJoinedCacheCallback(MyCommunitiesPresenter myCommunitiesPresenter) {
        this.presenter = myCommunitiesPresenter;
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onFail(QueryMyCommunitiesResp queryMyCommunitiesResp) {
        super.onFail(queryMyCommunitiesResp);
        // After the base failure handling the view still gets a refresh report, with the same true
        // flag that success uses.
        this.presenter.view3.onCommunitiesRefreshed(true);
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onSuccess(QueryMyCommunitiesResp queryMyCommunitiesResp) {
        // Unlike MyJoinedNetworkCallback, a null response is passed on unchanged and no community
        // time is saved.
        this.presenter.view3.onMyCommunitiesLoaded(queryMyCommunitiesResp, true);
    }
}
