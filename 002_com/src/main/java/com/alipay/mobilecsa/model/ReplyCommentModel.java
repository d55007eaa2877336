/*
 * Posts a reply to a comment through CommentRpcService.publishReply. setRequestParameter fills a
 * ReplyPublishReq and requestData sends it. Retries are answered false, and the comment bundle's
 * name and version go in a header.
 */
package com.alipay.mobilecsa.model;

import com.alipay.android.phone.o2o.comment.O2oCommentBizUtil;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcomment.common.service.rpc.api.comment.CommentRpcService;
import com.alipay.kbcomment.common.service.rpc.request.comment.ReplyPublishReq;

public class ReplyCommentModel extends BaseRpcModel {
    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel
    public boolean allowRetry() {
        return false;
    }

    public ReplyCommentModel(ReplyPublishReq replyPublishReq) {
        super(CommentRpcService.class, replyPublishReq);
        putBundleInfoHeader(O2oCommentBizUtil.getBundleName(), O2oCommentBizUtil.getBundleVersion());
    }

    /**
     * sceneCode is fixed to "O2O" on every call, so callers cannot choose it. The other four
     * fields take the given values, null included, on a new or already held request.
     */
    public void setRequestParameter(String commentId, String content, String toReplyId, String toUserId) {
        if (this.mRequest == null) {
            this.mRequest = new ReplyPublishReq();
        }
        ((ReplyPublishReq) this.mRequest).commentId = commentId;
        ((ReplyPublishReq) this.mRequest).sceneCode = "O2O";
        ((ReplyPublishReq) this.mRequest).content = content;
        ((ReplyPublishReq) this.mRequest).toReplyId = toReplyId;
        ((ReplyPublishReq) this.mRequest).toUserId = toUserId;
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel
    protected Object requestData(Object obj) {
        CommentRpcService commentRpcService = (CommentRpcService) obj;
        // Returns null without calling the service when no request is held.
        if (this.mRequest == null) {
            return null;
        }
        return commentRpcService.publishReply((ReplyPublishReq) this.mRequest);
    }
}
