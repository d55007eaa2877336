/*
 * Sends a like or unlike for a comment through CommentService.praiseComment, using the request
 * held by BaseRpcModel. setLikeValue fills the comment id, shop id and like flag on that request,
 * and the generic requestData casts the service and dispatches to the typed overload. Retries are
 * turned off. The result code and description are read from the response cast to BaseRpcResponse.
 */
package com.alipay.android.phone.o2o.comment.personal.rpcmodel;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.PraiseCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

/**
 * 
 * 赞Rpc模型
 */
public class CommentLikeModel extends BaseRpcModel
{
    /**
     * 构造函数，并传递一个请求
     */
    public CommentLikeModel(PraiseCommentRequest snsCommentLikeOptRequest)
    {
        super(CommentService.class, snsCommentLikeOptRequest);
    }
    
    /**
     * 是否允许重试
     */
    @Override
    public boolean allowRetry()
    {
        return false;
    }

    /**
     * 请求数据
     */
    protected BaseRpcResponse requestData(CommentService snsCommentService)
    {
        // Casts the stored request, so the model only works when it was built with a
        // PraiseCommentRequest.
        return snsCommentService.praiseComment((PraiseCommentRequest)mRequest);
    }

    @Override
    protected Object requestData(Object service)
    {
        return requestData((CommentService) service);
    }

    /**
     * 设置点赞请求
     * @param likeCommentOption 是否点赞
     */
    public void setLikeValue(String commentId, boolean likeCommentOption, String shopId)
    {
        ((PraiseCommentRequest)mRequest).likeCommentOption = likeCommentOption;
        ((PraiseCommentRequest)mRequest).commentId = commentId;
        ((PraiseCommentRequest)mRequest).shopId = shopId;
    }
    
    /**
     * 返回code码
     */
    @Override
    public String getResultCode()
    {
        // Returns an empty string rather than null when getResponse() gives null; otherwise it
        // returns the response's resultCode.
        String code = "";
        if (getResponse() != null)
        {
            code = ((BaseRpcResponse)getResponse()).resultCode;
        }
        return code;
    }
    
    /**
     * 返回说明
     */
    @Override
    public String getResultDesc()
    {
        // Uses the same fallback as getResultCode: an empty string when there is no response,
        // otherwise the response's desc field.
        String desc = "";
        if (getResponse() != null)
        {
            desc = ((BaseRpcResponse)getResponse()).desc;
        }
        return desc;     
    }

}
