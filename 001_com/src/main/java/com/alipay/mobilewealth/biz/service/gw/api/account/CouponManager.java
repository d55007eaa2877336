package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.account.CouponListReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.CouponDetailResult;
import com.alipay.mobilewealth.biz.service.gw.result.account.CouponListResult;

/**
 * 优惠券相关接口
 * 
 *
 */
public interface CouponManager {
    
    /**
     * 获取用户当前优惠券列表
     * 
     * @param couponListReq
     * @return
     */
    @OperationType("alipay.kabao.asset.coupon.query.list")
    @CheckLogin
    public CouponListResult getUserCouponList(CouponListReq couponListReq);
    
    /**
     * 首页获取用户当前优惠券列表
     * 
     * @param couponListReq
     * @return
     */
    @OperationType("alipay.kabao.asset.account.getUserCouponList")
    @CheckLogin
    public CouponListResult getUserCouponListForIndex(CouponListReq couponListReq);
    
    
    /**
     * 根据优惠券id查询详情
     * 
     * @param couponId
     * @return
     */
    @OperationType("alipay.kabao.asset.coupon.query.detail")
    @CheckLogin
    public CouponDetailResult queryCouponDetailById(String couponId);

    
}
