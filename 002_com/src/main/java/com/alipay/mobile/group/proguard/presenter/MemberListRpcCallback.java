/*
 * Callback for the paged member query that keeps MemberListPresenter's page counter in step and
 * reports loaded pages, failures and exceptions to view2 whenever view2 is non-null.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;

/**
 * 查询成员列表请求回调。
 *
 */
final class MemberListRpcCallback extends RpcCallback2 {
    final MemberListPresenter presenter;

    MemberListRpcCallback(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        if (presenter.view2 != null) {
            presenter.view2.onMembersLoadFailed();
        }
    }

    @Override
    public final void onFail(Object obj) {
        // A failure response calls onMemberActionDone, while an exception calls
        // onMembersLoadFailed, so the view sees different calls for the two cases.
        super.onFail((QueryCommunityMembersResp) obj);
        if (presenter.view2 != null) {
            presenter.view2.onMemberActionDone();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        QueryCommunityMembersResp resp = (QueryCommunityMembersResp) obj;
        if (resp != null) {
            // pageNum advances only while more pages remain: currentPageNum 2 with end false sets
            // it to 3, and on the last page it stays unchanged. currentPageNum must be non-null
            // when end is false.
            if (!resp.end) {
                presenter.pageNum = resp.currentPageNum.intValue() + 1;
            }
            if (presenter.view2 != null) {
                presenter.view2.onMembersLoaded(resp);
            }
        }
    }
}
