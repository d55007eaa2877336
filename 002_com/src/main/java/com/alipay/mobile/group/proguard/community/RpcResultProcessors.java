/*
 * Bundles ten BaseRpcResultProcessor instances, each created when the holder is constructed and
 * given a back reference to it. A single holder can therefore supply the success test for each
 * community RPC call.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;

public final class RpcResultProcessors {
    /**
     * The class actually built on each line decides the behaviour of its field. For example,
     * replyProcessor holds an OpenReplyResultProcessor, and repliesProcessor holds a
     * RepliesResultProcessor.
     */
    public BaseRpcResultProcessor responseProcessor = new ResponseResultProcessor(this);
    public BaseRpcResultProcessor communityListProcessor = new QueryFeedDetailInfoResultProcessor(this);
    public BaseRpcResultProcessor groupBoxProcessor = new DeleteFeedResultProcessor(this);
    public BaseRpcResultProcessor redPointProcessor = new ReplyResultProcessor(this);
    public BaseRpcResultProcessor feedProcessor = new DelReplyResultProcessor(this);
    public BaseRpcResultProcessor deleteFeedProcessor= new CancelStickFeedResultProcessor(this);
    public BaseRpcResultProcessor replyProcessor= new OpenReplyResultProcessor(this);
    public BaseRpcResultProcessor sessionProcessor = new ForbiddenReplyResultProcessor(this);
    public BaseRpcResultProcessor otherProcessor= new StickFeedResultProcessor(this);
    public BaseRpcResultProcessor repliesProcessor = new RepliesResultProcessor(this);
}
