/*
 * Describes one sale session: its id, name and display flag, its start and end times, whether it
 * has started and has more items, and an untyped item list.
 */
package com.alipay.mobilepromo.common.service.facade.offlinetaobao.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SiteMsg extends ToString implements Serializable {

	//场次ID
	public long siteId;
	//场次名称
	public String siteName;
	//是否显示
	public boolean isDisplay;	
	//场次开始时间
	public Date startTime;
	//场次结束时间
	public Date endTime;
	//场次是否已经开始
	public boolean isStart;
	//场次是否还有更多商品
	public boolean hasMore;
    public List items;

}
