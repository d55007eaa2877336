/*
 * Discount status as an int code, plus a long time value.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class GetActivityDiscountStatusRespVO extends BaseRespVO implements Serializable {

	public int discountStatus;
	
	public long presentTime;

}
