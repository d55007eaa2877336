/*
 * Open-application result carrying a state string and a jump URL, both plain Strings that stay
 * null until set.
 */
package com.alipay.mobilewealth.biz.service.gw.result.family;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * family申请开通余额宝
 */
public class FamilyYebOpenInfoResult extends CommonResult implements Serializable {

	public String state;
	public String jumpUrl;

}
