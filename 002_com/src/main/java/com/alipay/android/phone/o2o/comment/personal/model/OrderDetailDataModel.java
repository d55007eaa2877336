/*
 * Flattens one O2OMyLorrezoOrderDetail into display fields. String fields that are null or empty
 * in the source become "", so the views that read them need no null checks. Numbers and the
 * remaining references are copied as they are.
 */
package com.alipay.android.phone.o2o.comment.personal.model;

import android.text.TextUtils;

import com.alipay.mobilecsa.common.service.rpc.model.O2OMyLorrezoOrderDetail;
import com.alipay.mobilecsa.common.service.rpc.model.OrderExtendInfo;
import com.alipay.mobilecsa.common.service.rpc.model.comment.ItemInfo;

import java.io.Serializable;

/**
 * 未评价订单数据模型
 */
public class OrderDetailDataModel implements Serializable {

    /**
     * 订单id
     */
    public String orderId;

    /**
     * 商户id
     */
    public String shopId;

    /**
     * 商户图标
     */
    public String shopLogo;

    /**
     * 商户名称
     */
    public String shopName;

    /**
     * 订单消费金额
     */
    public String orderConsumeAmountText;
    
    /**
     * 订单优惠金额
     */
    public String orderSaveAmountText;

    /**
     * 订单创建时间
     */
    public long orderCreateDate;

    /**
     * 是否评价
     */
    public int isAlreadyComment;

    /**
     * 订单详情页链接
     */
    public String orderDetailUrl;

    /**
     * 主打菜系
     */
    public String cuisine;

    /**
     * 商家地址
     */
    public String shopAddress;
    
    /**
     * 订单业务类型
     */
    public String orderBizType;
    
    /**
     * 订单扩展信息
     */
    public OrderExtendInfo orderExtendInfo;

    /**
     * 商户评价信息
     */
    public ItemInfo itemInfo;
    
    /**
     * 实例化
     * 
     * @param orderDetail 未评价订单信息
     */
    public OrderDetailDataModel(O2OMyLorrezoOrderDetail orderDetail) {

        // TextUtils.isEmpty treats null and "" alike, so each of these string fields ends up
        // non-null: a null shopId becomes "", while a non-empty one is kept unchanged.
        orderId = TextUtils.isEmpty(orderDetail.orderId) ? "" : orderDetail.orderId;
        shopId = TextUtils.isEmpty(orderDetail.shopId) ? "" : orderDetail.shopId;
        shopLogo = TextUtils.isEmpty(orderDetail.shopLogo) ? "" : orderDetail.shopLogo;
        shopName = TextUtils.isEmpty(orderDetail.shopName) ? "" : orderDetail.shopName;
        orderConsumeAmountText = TextUtils.isEmpty(orderDetail.orderConsumeAmountText) ? ""
                : orderDetail.orderConsumeAmountText;
        orderSaveAmountText = TextUtils.isEmpty(orderDetail.orderSaveAmountText) ? ""
                : orderDetail.orderSaveAmountText;
        // Primitive fields are copied directly; orderCreateDate keeps whatever unit and epoch the
        // source uses.
        orderCreateDate = orderDetail.orderCreateDate;
        isAlreadyComment = orderDetail.isAlreadyComment;
        orderDetailUrl = TextUtils.isEmpty(orderDetail.orderDetailUrl) ? ""
                : orderDetail.orderDetailUrl;
        // These two fields skip the empty check, so either can be null; orderExtendInfo is the
        // same object as the source's, not a copy.
        orderExtendInfo = orderDetail.orderExtendInfo;
        orderBizType = orderDetail.orderBizType;
    }
}
