package com.alipay.mobilebill.common.service.model.resp;

import com.alipay.mobilebill.common.service.model.ToString;

/**
 * 标签信息
 */
public class BillTagInfo extends ToString {
	/** 标签ID */
	public String id;
	
	/** TAG标签描述 */
	public String desc;
	
	/** 符合该标签的条目数   */
	public long count = 0;
}
