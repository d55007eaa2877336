package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountApplyRequest;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountCanUseRequest;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountCanUseResponse;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountDeleteRequest;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountInfoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.ApplyToPayResponse;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountApplyResponse;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountDeleteResponse;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountInfoQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.MyDiscountResponse;

/**
 * 优惠券服务
 */
public interface DiscountService {

    /**                                                       
     * 查询优惠列表                                 
     */
    public MyDiscountResponse queryMyDiscountList(
                                                  DiscountQueryRequest discountQueryRequest);

    /**
     * 查询营销券信息                                 
     */
    public DiscountInfoQueryResponse queryDiscountInfo(
                                                       DiscountInfoQueryRequest activityId);

    /**                                                       
     * 优惠申领                                 
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.applyDiscount")
    public DiscountApplyResponse applyDiscount(
                                               DiscountApplyRequest discountApplyRequest);

    /**                                                       
     * 优惠删除                                 
     */
    public DiscountDeleteResponse deleteMyDiscount(
                                                   DiscountDeleteRequest discountDelRequest);

    /**
     * 查询可用券接口 
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.checkDiscountCanUse")
    public DiscountCanUseResponse checkDiscountCanUse(
                                                      DiscountCanUseRequest discountCanUseRequest);

    /**
     * 报名并跳转收银台 
     */
    public ApplyToPayResponse applyAndPay(
                                          DiscountApplyRequest discountCanUseRequest);
}
