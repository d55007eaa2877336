/*
 * Receives the share token result for share type 512 from the token request made in
 * FeedShareItemListener. On success it reports the share to GroupWallModel and records a click
 * with GroupTracker, both with the feed's community and feed ids and type 512; the state and token
 * string are not used. On failure it shows the share_token_failed string as a short toast on the
 * detail activity.
 */
package com.alipay.mobile.group.view.activity;

import android.widget.Toast;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.GroupWallModel;
import com.alipay.mobile.group.util.GroupTracker;

final class ShareType512TokenCallback implements ShareTokenService.ShareTokenCallback {
    final FeedShareItemListener listener;

    ShareType512TokenCallback(FeedShareItemListener feedShareItemListener) {
        this.listener = feedShareItemListener;
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenCallback#onSuccess(int, java.lang.String)
     */
    @Override
    public final void onSuccess(int state, String tokenStr) {
        GroupWallModel.getInstance().shareFeed(listener.feed.communityId, listener.feed.feedId, 512);
        GroupTracker.trackClickWithUser(listener.feed.feedId, listener.feed.communityId, 512);
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenCallback#onFailed(int, java.lang.String)
     */
    @Override
    public final void onFailed(int state, String errorNo) {
        listener.activity.toast(listener.activity.getString(GroupStringIds.share_token_failed), Toast.LENGTH_SHORT); // 生成分享令牌失败
    }
}
