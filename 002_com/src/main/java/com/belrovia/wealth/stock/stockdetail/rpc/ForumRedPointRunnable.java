/*
 * Calls getForumRedPointDataV5 on TopicFeedsGwManager from an RpcRunnable, using the
 * ForumHeaderRequest in args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mfinsnsprod.biz.service.gw.community.api.speech.topic.TopicFeedsGwManager;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.community.request.speech.comment.ForumHeaderRequest;

final class ForumRedPointRunnable implements RpcRunnable {
    private ForumRedPointRunnable() {
    }

    ForumRedPointRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // Only the first element is used; an empty args array throws
        // ArrayIndexOutOfBoundsException.
        ForumHeaderRequest requestPB = (ForumHeaderRequest) args[0];
        TopicFeedsGwManager manager = 
                RpcUtil.getRpcProxy(TopicFeedsGwManager.class);

        // The gateway's result becomes the runnable's Object result.
        return manager.getForumRedPointDataV5(requestPB);
    }
}
