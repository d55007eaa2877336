/*
 * Dispatches a picked context-menu title for one cached reply. Titles are matched against
 * localized strings in a fixed order: delete sends a delete request, and copy puts the reply text
 * on the clipboard. Delete-and-defriend asks for confirmation first, complain opens a complaint,
 * and delete-and-complain sends a delete with a complaint runnable attached. A title that matches
 * none of them does nothing.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.DiskCacheEntry;
import com.alipay.mobile.group.util.MiscUtil;
import com.alipay.mobile.group.view.widget.ItemSelectListener;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.req.DelReplyReq;

final class ReplyMenuListener implements ItemSelectListener {
    /**
     * Its payload is cast to Reply in every branch, so it must hold a Reply.
     */
    final DiskCacheEntry item;
    final GroupFeedDetailActivity activity;

    ReplyMenuListener(GroupFeedDetailActivity activity, DiskCacheEntry item) {
        this.activity = activity;
        this.item = item;
    }

    public final void onItemSelected(String title) {
        if (TextUtils.equals(title, this.activity.getString(GroupStringIds.delete))) {
            DelReplyReq delReplyReq = new DelReplyReq();
            delReplyReq.communityId = this.activity.feed.communityId;
            delReplyReq.feedId = this.activity.feed.feedId;
            delReplyReq.replyId = ((Reply) this.item.payload).replyId;
            // The null second argument means no follow-up runnable, unlike the delete-and-complain
            // branch.
            this.activity.presenter.deleteReply(delReplyReq, null);
        } else if (TextUtils.equals(title, this.activity.getString(GroupStringIds.context_menu_op_copy))) {
            MiscUtil.copyToClipboard(this.activity, ((Reply) this.item.payload).content);
        } else if (TextUtils.equals(title, this.activity.getString(GroupStringIds.delete_defriend))) {
            Context context = this.activity;
            AUNoticeDialog auNoticeDialog = new AUNoticeDialog(context, context.getString(GroupStringIds.delete_defriend),
                    context.getString(GroupStringIds.delete_defriend_msg), context.getString(GroupStringIds.confirm),
                    context.getString(GroupStringIds.cancel));
            // Touching outside cannot close the dialog, so only its buttons decide, and only the
            // confirm button gets a listener here.
            auNoticeDialog.setCanceledOnTouchOutside(false);
            auNoticeDialog.setPositiveListener(new PullToBlackConfirmListener(this));
            auNoticeDialog.show();
        } else if (TextUtils.equals(title, this.activity.getString(GroupStringIds.complain_to_alipay))) {
            try {
                // Errors from the complaint call are caught and logged, so the menu callback
                // returns normally.
                GroupFeedDetailActivity.complainReply(this.activity,
                        ((Reply) this.item.payload).replyId, ((Reply) this.item.payload).userId);
            } catch (Throwable t) {
                LogCatLog.e("GroupFeedDetailActivity", t);
            }
        } else if (TextUtils.equals(title, this.activity.getString(GroupStringIds.delete_and_complain))) {
            DelReplyReq delReplyReq2 = new DelReplyReq();
            delReplyReq2.communityId = this.activity.feed.communityId;
            delReplyReq2.feedId = this.activity.feed.feedId;
            delReplyReq2.replyId = ((Reply) this.item.payload).replyId;
            // ComplainReplyRunnable is handed to the presenter together with the request; this
            // listener does not run it itself.
            this.activity.presenter.deleteReply(delReplyReq2, new ComplainReplyRunnable(this));
        }
    }
}
