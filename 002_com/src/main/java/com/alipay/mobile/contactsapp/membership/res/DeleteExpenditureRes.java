/*
 * Response to deleting an expense, returning the deleted amount as a string alongside the base
 * status fields.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;

import java.io.Serializable;

/**
 * @ClassName: DeleteExpenditureRes
 * @Description: 删除支出返回参数vo
 */
public class DeleteExpenditureRes extends BaseRespVO implements Serializable{
	
	public String deleteAmount;
	
}
