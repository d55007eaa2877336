/*
 * Receives the result of the name-certification request that JoinCommunityCallback starts, then
 * publishes a feed through the owning presenter, using paging and community data read from the
 * view when the result arrives.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.os.Bundle;

import com.alipay.android.phone.namecertify.service.NameCertifyCallback;
import com.alipay.mobile.group.GroupView;

/**
 * 认证结果回调。
 *
 */
final class CertifyResultCallback implements NameCertifyCallback {
    final JoinCommunityCallback owner;
    final GroupView view;
    CertifyResultCallback(JoinCommunityCallback owner, GroupView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onResult(boolean isChanged,
                               boolean canJoin,
                               String resultStatus,
                               Bundle extras) {
        // None of the four result arguments is read, so the feed is published on every result,
        // whether or not anything changed or joining is allowed.
        owner.homePresenter.publishFeed(new ShareMenuItem(
                owner.homePresenter.responsable,
                view.getPageSize(),
                owner.communityId,
                view.getCommunityId(),
                view.getPageIndex(),
                null,
                owner.homePresenter.cacheValid,
                view.getEncodedJsonExtData()));
    }
}
