/*
 * Serializable CommonResult subclass with one string field, bankLogoUrl, null unless set.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class BankLogoUrlQueryResult extends CommonResult implements Serializable{
		public String bankLogoUrl;

}
