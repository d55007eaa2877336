/*
 * RPC callback that forwards a member query response to the presenter's view2 on success and does
 * nothing when view2 is null; failure and exception handling are inherited unchanged from
 * RpcCallback2.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;

/**
 * 查询成员信息请求回调。
 *
 */
public final class MemberListResultCallback extends RpcCallback2 {
    final MemberListPresenter presenter;

    public MemberListResultCallback(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        QueryCommunityMembersResp resp = (QueryCommunityMembersResp) obj;
        if (presenter.view2 != null) {
            presenter.view2.onMembersLoaded(resp);
        }
    }
}
