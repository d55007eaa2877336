/*
 * Serializable CommonResult carrying nine public strings: title, logo, voucher title and URL, two
 * prize titles, remark, name and public title.
 */
package com.alipay.mobilepromo.biz.service.coupon.result;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;

public class PsCounponQueryResult extends CommonResult implements Serializable {
	public String title;
	
	public String logo;
	
	public String voucherTitle;

	public String voucherUrl;

	public String prizeTitle1;
	
	public String prizeTitle2;
	
	public String remark;
	
	public String name;
	
	public String publicTitle;
	
}
