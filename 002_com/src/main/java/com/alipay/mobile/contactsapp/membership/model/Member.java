package com.alipay.mobile.contactsapp.membership.model;

import java.io.Serializable;

/**
 * @ClassName: Member
 * @Description: 群成员
 */
public class Member implements Serializable{
	
	/**
	 * Holds only an id and a nickname. Either may be null.
	 */
	public String userId;// 用户id
	public String nickName;// 昵称
	
}
