/*
 * Returns the announcements for one fund code, both as an announcement list and as a separate list
 * of announcement ids.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundAnnouncementListResult extends CommonResult implements Serializable {

	/**
	 * 对应的基金Code
	 */
	public String				fundCode;

	/**
     * 公告列表
     */
	public List announcements;

    /**
     * 公告ID列表
     */
	public List          announcementIds;


}
