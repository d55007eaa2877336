/*
 * Reacts to a menu pick for one reply: when the picked title is the delete string, it sends a
 * delete request for that reply through the detail activity's presenter.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;

import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.view.widget.ItemSelectListener;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.req.DelReplyReq;

final class DeleteReplyMenuListener implements ItemSelectListener {
    final Reply reply;
    final GroupFeedDetailActivity activity;

    DeleteReplyMenuListener(GroupFeedDetailActivity activity, Reply reply) {
        this.activity = activity;
        this.reply = reply;
    }

    public final void onItemSelected(String title) {
        // Titles are compared as localized text, so any other item, or null, falls through and
        // nothing happens.
        if (TextUtils.equals(title, this.activity.getString(GroupStringIds.delete))) {
            DelReplyReq delReplyReq = new DelReplyReq();
            delReplyReq.communityId = this.activity.feed.communityId;
            delReplyReq.feedId = this.activity.feed.feedId;
            delReplyReq.replyId = this.reply.replyId;
            // No follow-up runnable is passed, unlike the delete-and-complain path in
            // ReplyMenuListener.
            this.activity.presenter.deleteReply(delReplyReq, null);
        }
    }
}
