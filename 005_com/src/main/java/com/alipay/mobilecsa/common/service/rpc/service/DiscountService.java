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
import com.alipay.mobilecsa.common.service.rpc.response.DiscountApplyResponse;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountDeleteResponse;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountInfoQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.MyDiscountResponse;

/**
 * 优惠申请服务接口
 * 
 *
 */
public interface DiscountService {

    /**
     * 申请优惠
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.applyDiscount")
    public DiscountApplyResponse applyDiscount(DiscountApplyRequest request);

    /**
     * 删除优惠券
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.deleteMyDiscount")
    public DiscountDeleteResponse deleteMyDiscount(DiscountDeleteRequest request);

    /**
     * 查询优惠券信息
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.queryDiscountInfo")
    public DiscountInfoQueryResponse queryDiscountInfo(DiscountInfoQueryRequest request);

    /**
     * 查询我的优惠券
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.queryMyDiscount")
    public MyDiscountResponse queryMyDiscountList(DiscountQueryRequest request);

    /**
     * 检查优惠券是否能用
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.checkDiscountCanUse")
    public DiscountCanUseResponse checkDiscountCanUse(DiscountCanUseRequest request);

}
