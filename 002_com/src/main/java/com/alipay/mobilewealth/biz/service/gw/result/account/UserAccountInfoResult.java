/*
 * Serializable CommonResult subclass with asset info, a double balance, coupon and point counts, a
 * context map and display flags.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.account.UserAssetInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * 账号信息查询结果
 *
 */
public class UserAccountInfoResult extends CommonResult implements Serializable{	
    /** 用户资产信息 **/
    public UserAssetInfo userAssetInfo;

    /** 可用余额 **/
    public double availableBalance;

    /** 优惠券数量 **/
    public int couponNums;

    /** 积分数量 **/
    public int pointNums;

    /**
     * Raw Map; entries are not type-checked.
     */
    public Map contextMap;

    /** 绑定手机号 **/
    public String bindingMobileNo;
    
    /** 是否查询优惠券信息 **/
    public boolean queryCoupon = false;
    
    /**
     * Defaults to false, like queryCoupon, unless the producer sets it.
     */
    public boolean showCreditScore = false;

}
