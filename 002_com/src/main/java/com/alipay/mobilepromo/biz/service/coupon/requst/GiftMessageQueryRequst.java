/*
 * Serializable paged query request with year, type, sort level, page number and page size, and a
 * client-side Date, all as public fields, with string output from ToString.
 */
package com.alipay.mobilepromo.biz.service.coupon.requst;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.Date;

public class GiftMessageQueryRequst extends ToString implements Serializable {

	/**
	 * 年份
	 */
	public String year;

	public String type;

	public int sortLevel;

	/**
	 * 页码
	 */
	public int currentPage;
	/**
	 * 页面大小
	 */
	public int pageSize;

	public Date gmtClientShow;

}
