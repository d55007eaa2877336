/*
 * Returns one coupon's details plus a string-to-string map of extra attributes, on top of what
 * CommonPageResult carries, even though it holds a single coupon.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.biz.service.gw.model.account.CouponInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.Map;

public class CouponDetailResult extends CommonPageResult implements Serializable {

    /**
     * 券详情
     */
    public CouponInfo             couponInfo;

    /**
     * 扩展属性
     */
    public Map<String, String>    contextMap;
}
