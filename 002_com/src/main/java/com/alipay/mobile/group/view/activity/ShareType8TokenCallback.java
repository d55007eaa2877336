/*
 * Same flow as ShareType512TokenCallback, but for share type 8. A successful token reports the
 * share through GroupWallModel.shareFeed and logs GroupTracker.trackClickWithUser with the feed's
 * ids, ignoring state and tokenStr. A failed token only shows a short toast on the detail activity
 * and nothing is retried; the share panel listener is unregistered right after the token request
 * is made.
 */
package com.alipay.mobile.group.view.activity;

import android.widget.Toast;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.GroupWallModel;
import com.alipay.mobile.group.util.GroupTracker;

final class ShareType8TokenCallback implements ShareTokenService.ShareTokenCallback {
    final FeedShareItemListener listener;

    ShareType8TokenCallback(FeedShareItemListener feedShareItemListener) {
        this.listener = feedShareItemListener;
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenCallback#onSuccess(int, java.lang.String)
     */
    @Override
    public final void onSuccess(int state, String tokenStr) {
        int shareType;
        // shareType is fixed to 8 here and is not taken from the state passed in.
        shareType = 8;
        GroupWallModel.getInstance().shareFeed(listener.feed.communityId, listener.feed.feedId, shareType);
        GroupTracker.trackClickWithUser(listener.feed.feedId, listener.feed.communityId, shareType);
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
