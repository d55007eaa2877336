/*
 * Item list request that adds show and hide session ids and a topic id and name to the shared
 * MrpCommonRequest fields; the wrapper types allow each to be null.
 */
package com.alipay.mobilepromo.common.service.facade.offlinetaobao.req;

import java.io.Serializable;

public class ItemListReq extends MrpCommonRequest implements Serializable {

	//需要显示的场次
	public Long displaySiteId;
	
	//需要隐藏的场次
	public Long hideSiteId;
	
	//专场ID
	public Long topicId;	
	
	//专场名称
	public String topicName;

}
