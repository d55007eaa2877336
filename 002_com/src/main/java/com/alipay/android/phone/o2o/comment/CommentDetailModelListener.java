/*
 * Receives the DynamicResponse of a comment-detail request through one method.
 */
package com.alipay.android.phone.o2o.comment;

import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;

/**
 * 获取详情rpc接口回调处理方式
 * <p>
 * 顾客关于某门店评论的详情
 */
public interface CommentDetailModelListener {
    void doAfterRequestAtWork(DynamicResponse response);

}
