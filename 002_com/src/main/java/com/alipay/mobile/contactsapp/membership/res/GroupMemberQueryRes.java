/*
 * Member list response; dataList is an untyped List, so each element must be cast by whoever reads
 * it.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: GroupMemberQueryRes
 * @Description: 群成员详情列表返回VO
 */
public class GroupMemberQueryRes extends BaseRespVO implements Serializable{
	
	public List dataList;
	
}
