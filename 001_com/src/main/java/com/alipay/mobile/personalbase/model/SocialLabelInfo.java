/*
 * Serializable social label with an id, a name, a memo and its members, held both as user id
 * strings and as ContactAccount objects. Both lists start empty rather than null. memberSize is
 * set on its own and is not computed from either list.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 社交标签实体类
 */
public class SocialLabelInfo implements Serializable{
	
	/** labelId 标签id*/
	public String labelId;
	/** lableName 标签名称*/
	public String labelName;
	public String bizMemo;
	/** memberUserIds 标签所对应的用户id集合*/
	public List<String> memberUserIds = new ArrayList<String>();
	/** members  标签所对应的用户集合*/
	public List<ContactAccount> members = new ArrayList<ContactAccount>();
	/** label成员数量 */
	public int memberSize;

	public SocialLabelInfo() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
