/*
 * Turns a wait-comment RPC response into page totals plus one OrderDetailDataModel wrapper per
 * taken order; isRecommend limits the list to the first three.
 */
package com.alipay.android.phone.o2o.comment.personal.model;

import com.alipay.mobilecsa.common.service.rpc.model.O2OMyLorrezoOrderDetail;
import com.alipay.mobilecsa.common.service.rpc.response.comment.MyWaitCommentResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 未评价订单数据模型
 */
public class OrderDataModel implements Serializable {

    /**
     * 未评价订单总数
     */
    public long totalSize;

    /**
     * 是否还有更多未评价订单
     */
    public boolean hasNextPage;

    /**
     * 订单信息
     */
    public List myOrderDetail;

    /**
     * 实例化
     * 
     * @param response 未评价订单响应实体
     * @param isRecommend 是否最多只取前三条订单
     */
    public OrderDataModel(MyWaitCommentResponse response, boolean isRecommend) {
        myOrderDetail = new ArrayList();
        // Totals are copied even when the order list is null or empty, in which case myOrderDetail
        // stays an empty list, not null.
        totalSize = response.totalSize;
        hasNextPage = response.hasNextPage;
        if (response.myLorrezoOrderDetail != null && !response.myLorrezoOrderDetail.isEmpty()) {
            int orderDetailSize = response.myLorrezoOrderDetail.size();
            int generateSize = orderDetailSize;
            if (isRecommend) {
                // Example: isRecommend with 7 orders builds 3 models; without it all 7 are built,
                // in the response's order.
                int reserveSize = 3;
                if (orderDetailSize > reserveSize) {
                    generateSize = reserveSize;
                }
            }
                for (int i = 0; i < generateSize; i++) {
                    // Each element is cast to O2OMyLorrezoOrderDetail, so a list holding another
                    // type fails here.
                    O2OMyLorrezoOrderDetail orderDetail = (O2OMyLorrezoOrderDetail) response.myLorrezoOrderDetail
                            .get(i);
                    OrderDetailDataModel orderDetailDataModel = new OrderDetailDataModel(orderDetail);
                    myOrderDetail.add(orderDetailDataModel);
                }
            }
    }
}
