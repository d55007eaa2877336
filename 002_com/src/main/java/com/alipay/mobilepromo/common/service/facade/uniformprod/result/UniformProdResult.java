/*
 * Common coupon outcome fields plus an untyped map of result information.
 */
package com.alipay.mobilepromo.common.service.facade.uniformprod.result;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class UniformProdResult extends CommonResult implements Serializable {
	//结果信息
	public Map resultInfos;
}
