/*
 * Receives a DynamicMyWaitCommentResponse for the user's comment list through one callback method.
 */
package com.alipay.android.phone.o2o.comment;

import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicMyWaitCommentResponse;

/**
 * 我的-评论列表rpc接口回调处理方式
 * <p>
 * 我的-评论列表
 */
public interface MyOrderRpcModelListener {
    void doAfterRequestAtWork(DynamicMyWaitCommentResponse response);

}
