/*
 * On confirmation, prepares a delete request with the pull-to-black flag for the menu's reply and
 * opens the blacklist page for comments.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.req.DelReplyReq;

final class PullToBlackConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final ReplyMenuListener menuListener;

    PullToBlackConfirmListener(ReplyMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public final void onClick() {
        DelReplyReq delReplyReq = new DelReplyReq();
        delReplyReq.communityId = this.menuListener.activity.feed.communityId;
        delReplyReq.feedId = this.menuListener.activity.feed.feedId;
        // The cache entry's payload must be a Reply, or the cast throws before anything is stored.
        delReplyReq.replyId = ((Reply) this.menuListener.item.payload).replyId;
        delReplyReq.pullToBlack = true;
        // Sent once the blacklist page reports its reason
        this.menuListener.activity.deleteReplyReq = delReplyReq;
        // The "comment" type here matches the type H5BlackListReceiver checks before it sends the
        // stored request.
        GroupUtil.openBlacklist("comment");
    }
}
