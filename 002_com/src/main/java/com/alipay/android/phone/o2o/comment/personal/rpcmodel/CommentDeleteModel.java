/*
 * Wraps a comment-delete call for the base RPC model. The constructor hands CommentService and the
 * request to BaseRpcModel, and the generic requestData casts the service and calls deleteComment
 * with the stored request. setCommentId writes into that same request object, so the id set there
 * is the one deleteComment sends.
 */
package com.alipay.android.phone.o2o.comment.personal.rpcmodel;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.CommentDelRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

/**
 * 点评删除Rpc模型
 *
 */
public class CommentDeleteModel extends BaseRpcModel
{
    /**
     * 构造函数，传递一个请求
     */
    public CommentDeleteModel(CommentDelRequest snsCommentDelRequest)
    {
        super(CommentService.class, snsCommentDelRequest);
    }

    protected BaseRpcResponse requestData(CommentService snsCommentService)
    {
        return snsCommentService.deleteComment((CommentDelRequest)mRequest);
    }

    @Override
    protected Object requestData(Object service)
    {
        return requestData((CommentService) service);
    }

    @Override
    public boolean allowRetry()
    {
        // Retry is disabled for deletion.
        return false;
    }

    /**
     * 获得rpc运行配置
     */
    @Override
    public RpcRunConfig getRpcRunConfig()
    {
        RpcRunConfig config = super.getRpcRunConfig();
        // Starts from the base configuration and changes only the loading mode, to UNAWARE.
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    public void setCommentId(String commentId)
    {
        ((CommentDelRequest)mRequest).commentId = commentId;
    }
}
