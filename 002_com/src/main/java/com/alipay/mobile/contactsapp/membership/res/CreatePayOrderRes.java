/*
 * Response to a single payment order; it adds only transferNo to the base status fields.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;

import java.io.Serializable;

/**
 * @ClassName: CreatePayOrderRes
 * @Description: 单次收款返回VO
 */
public class CreatePayOrderRes extends BaseRespVO implements Serializable{
	
	public String transferNo;
	
}
