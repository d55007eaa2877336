/*
 * Declares the callbacks for a feed and its replies. Each RPC response type gets its own method:
 * feed detail, replies, sending a reply, sticking or unsticking the feed, forbidding or opening
 * replies, and deleting a reply or the feed. Two methods without arguments report that a feed
 * action finished or failed.
 */
package com.alipay.mobile.group.proguard.f;

import com.alipay.mobilecommunity.common.service.rpc.resp.CancelStickFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.DelReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ForbiddenReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.OpenReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryRepliesResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.StickFeedResp;

/**
 * Interface for feed, reply related presenters or views.
 */
public interface FeedReplyView extends GroupBaseView {

    void onFeedDetailLoaded(QueryFeedDetailInfoResp queryFeedDetailInfoResp);

    void onRepliesLoaded(QueryRepliesResp queryRepliesResp);

    void onReplySent(ReplyResp replyResp);

    void onStickFeed(StickFeedResp stickFeedResp);

    void onCancelStickFeed(CancelStickFeedResp cancelStickFeedResp);

    void onReplyForbidden(ForbiddenReplyResp forbiddenReplyResp);

    void onReplyOpened(OpenReplyResp openReplyResp);

    /**
     * Unlike the other response callbacks, this one takes a second argument, a user id string,
     * next to the delete response.
     */
    void onReplyDeleted(DelReplyResp delReplyResp, String replyUserId);

    void onFeedDeleted(DeletFeedResp delFeedResp);

    void onFeedActionDone();

    void onFeedActionFailed();
}
