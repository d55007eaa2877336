/*
 * Item list result built on the CommonResult from the common.result package, not the coupon one,
 * adding a topic id and name, a recommendation id and an untyped session list.
 */
package com.alipay.mobilepromo.common.service.facade.offlinetaobao.result;

import com.alipay.mobilepromo.common.service.facade.common.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ItemListResult extends CommonResult implements Serializable {

		//专场ID
	 	public Long topicId;
	    
	    //专场名称
	    public String topicName;
	    
	    //推荐id
		public String recommendId;
	
		public List siteList;
		
}
