/*
 * Extends the common result with a public map of extra result values, keyed by string.
 */
package com.alipay.mobilepromo.common.service.facade.uniformprod.result;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class UniformProdResult extends CommonResult implements Serializable {
    /**
     * 扩展结果信息
     */
    public Map<String, Object> resultInfos;
}
