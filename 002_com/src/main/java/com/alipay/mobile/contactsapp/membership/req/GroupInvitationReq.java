/*
 * Request to invite members into an existing group; members is an untyped List that its comment
 * says holds user ids.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: GroupInvitationReq
 * @Description: 邀请成员参数vo
 */
public class GroupInvitationReq  extends BaseReqVO implements Serializable{
	
	public String groupId;// 群id
	public List members;// 受邀成员user id列表
	
}
