/*
 * Handles the network answer of a my-communities query for MyCommunitiesPresenter, passing false
 * as the flag to view3, where the cache callback passes true.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

final class MyJoinedNetworkCallback extends RpcCallback2<QueryMyCommunitiesResp> {
    final MyCommunitiesPresenter presenter;

    MyJoinedNetworkCallback(MyCommunitiesPresenter myCommunitiesPresenter) {
        this.presenter = myCommunitiesPresenter;
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onFail(QueryMyCommunitiesResp queryMyCommunitiesResp) {
        super.onFail(queryMyCommunitiesResp);
        // After the base handling the view still gets a refresh report, so a failed call is
        // reported too.
        this.presenter.view3.onCommunitiesRefreshed(false);
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onSuccess(QueryMyCommunitiesResp queryMyCommunitiesResp) {
        QueryMyCommunitiesResp resp = queryMyCommunitiesResp;
        // A null response is ignored: no time is saved and the view is not told.
        if (resp != null) {
            // The community time is saved before the view receives the data.
            GroupUtil.saveCommunityTime();
            this.presenter.view3.onMyCommunitiesLoaded(resp, false);
        }
    }
}
