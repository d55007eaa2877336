package com.alipay.android.phone.o2o.comment.personal.model;

import java.util.List;

/**
 * 记录响应分页信息与订单信息
 */
public class WaitCommentResponse {

    /**
     * 订单总数
     */
    public long totalSize;

    /**
     * 是否有下一页
     */
    public boolean hasNextPage;

    /**
     * 订单信息
     */
    public List myLorrezoOrderDetail;
}
