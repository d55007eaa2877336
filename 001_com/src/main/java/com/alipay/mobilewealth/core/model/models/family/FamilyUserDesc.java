/*
 * Serializable display block: a title, a nextAction jump address and a list of description items,
 * all starting null.
 */
package com.alipay.mobilewealth.core.model.models.family;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FamilyUserDesc extends ToString implements Serializable{
	
	public String title;
	//跳转地址
	public String nextAction;
	
	public List<DescItem> descList;
	
}
