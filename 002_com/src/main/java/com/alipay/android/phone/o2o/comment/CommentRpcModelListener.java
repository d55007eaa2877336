/*
 * Receives the DynamicResponse of a shop comment-list request through one method.
 */
package com.alipay.android.phone.o2o.comment;

import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;

/**
 * 评论列表rpc接口回调处理方式
 * <p/>
 * 商户-评论列表
 */
public interface CommentRpcModelListener {
    void doAfterRequestAtWork(DynamicResponse response);

}
