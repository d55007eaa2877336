/*
 * Runnable that passes a community query response to GroupView.applyCommunity when run; run never
 * reads the stored presenter and discards the value that applyCommunity returns.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.GroupView;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

/**
 * 把社区主页数据应用到页面上的任务。
 */
final class CommunityViewUpdater implements Runnable {
    final CommunityPresenter presenter;
    final GroupView view;
    final QueryCommunityResp resp;

    CommunityViewUpdater(CommunityPresenter presenter, GroupView view, QueryCommunityResp resp) {
        this.presenter = presenter;
        this.view = view;
        this.resp = resp;
    }

    public final void run() {
        view.applyCommunity(resp);
    }
}
