/*
 * Handles the RPC that asks to join a community and updates the page held by the
 * CommunityPresenter. On success it marks the shown community as joined, sets the presenter's
 * refreshing flag, publishes the feed and refreshes the view. On failure it branches on
 * resultStatus to show a title, a message or a confirm dialog, to start certification, or to jump
 * to an action URL. Each callback reads presenter.view again and skips page updates when the view
 * is null.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.GroupView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.JoinCommunityResp;

/**
 * 申请加入社区的请求回调。
 *
 */
public final class JoinCommunityCallback extends RpcCallback2 {
    final CommunityPresenter homePresenter;
    final String communityId;

    public JoinCommunityCallback(CommunityPresenter homePresenter,
                                 String communityId) {
        this.homePresenter = homePresenter;
        this.communityId = communityId;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The view is looked up on each callback rather than kept, so a view later cleared on the
        // presenter reads as null here.
        GroupView view = ((GroupView) homePresenter.view);
        if (view != null) {
            view.setLoading2(false);
        }
    }

    @Override
    public final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        GroupView view = ((GroupView) homePresenter.view);
        if (view != null) {
            view.setLoading2(false);
        }
    }

    @Override
    public final void onFail(Object obj) {
        JoinCommunityResp resp = (JoinCommunityResp) obj;
        super.onFail(resp);
        if (resp != null) {
            GroupView view = ((GroupView) homePresenter.view);
            if (view != null) {
                // Status 307: with no actionUrl, the memo becomes the page title; with an
                // actionUrl, a confirm dialog opens only when actionText is non-empty, and
                // otherwise nothing is shown.
                if ("307".equals(resp.resultStatus)) {
                    if (TextUtils.isEmpty(resp.actionUrl)) {
                        view.setTitle(resp.memo);
                    } else {
                        if (!TextUtils.isEmpty(resp.actionText)) {
                            view.showConfirmDialog(
                                    resp.memo,
                                    resp.actionText,
                                    new JoinDialogListener(this, resp));
                        }
                    }
                } else if ("305".equals(resp.resultStatus)) {
                    // Status 305 starts certification with scene "quanzi"; CertifyResultCallback
                    // publishes the feed when the result returns.
                    view.hideLoading();
                    homePresenter.certifyService.doCertify(
                            "quanzi",
                            new CertifyResultCallback(this, view));
                } else if ("306".equals(resp.resultStatus)) {
                    view.hideLoading();
                    // Status 306 jumps only when actionUrl is non-empty; otherwise it just hides
                    // loading.
                    if (!TextUtils.isEmpty(resp.actionUrl)) {
                        JumpUtil.startH5OrActivty(resp.actionUrl);
                    }
                } else if ("900".equals(resp.resultStatus)) {
                    if (!TextUtils.isEmpty(resp.memo)) {
                        view.setTitle(resp.memo);
                    }
                } else {
                    // Any other status, null included, is shown as a message built from memo.
                    view.showMessage(resp.memo);
                }
            }
        }
        // Loading is turned off after every failure, including when resp is null.
        if (((GroupView) homePresenter.view)
                != null) {
            GroupView view = ((GroupView) homePresenter.view);
            view.setLoading2(false);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        JoinCommunityResp resp = (JoinCommunityResp) obj;
        if (resp != null) {
            GroupView view = ((GroupView) homePresenter.view);
            // getCommunity may return null; then only the hasJoined update is skipped, and the
            // feed is still published.
            if (view != null && view.getCommunity() != null) {
                view.getCommunity().hasJoined = true;
            }
            homePresenter.refreshing = true;
            if (view != null) {
                homePresenter.publishFeed(new ShareMenuItem(
                        homePresenter.responsable,
                        view.getPageSize(),
                        communityId,
                        view.getCommunityId(),
                        view.getPageIndex(),
                        null, homePresenter.cacheValid,
                        view.getEncodedJsonExtData()));
                view.hideLoading();
                view.refreshView();
            }
        }
    }
}
