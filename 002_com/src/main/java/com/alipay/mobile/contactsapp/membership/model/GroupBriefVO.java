/*
 * Brief group data; the field comments mark id, master, member count and name as required, and
 * logo as optional.
 */
package com.alipay.mobile.contactsapp.membership.model;

import java.io.Serializable;
import java.util.Date;

/**
 * @ClassName: GroupBriefVO
 * @Description: 群简单信息
 */
public class GroupBriefVO implements Serializable{
	
	public String groupId;//群id【必填】
	public String masterUserId;//管理员id【必填】
	public String	bizType;
	public String	creatorId;
	public int groupCount;//群人数【必填】
	public String groupName;//群名字【必填】
	public String groupImg;//群logo【非必填】
	public Date gmtCreate;
	public long		version;
	/**
	 * threshold starts at 500 unless set otherwise.
	 */
	public int		threshold			= 500;
	
}
