/*
 * A serializable bean that describes one share destination: a type code, id, name, logo URL,
 * member count, optional contact details and free-form string extras. Callers either fill it
 * through the five-argument constructor or use the no-argument constructor plus setters. Contact
 * details and extras are set only through their own methods.
 */
package com.alipay.mobile.personalbase.share.selection;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.io.Serializable;
import java.util.HashMap;

/** 分享的目标实体 */
public class ShareTarget implements Serializable {
	/**
	 * Codes stored in targetType. Nothing in this class checks that targetType is one of these
	 * four values.
	 */
	public static final int	TYPE_PERSON		= 1;
	public static final int	TYPE_GROUP		= 2;
	public static final int	TYPE_FEED		= 11;
	public static final int	TYPE_LIFE_GROUP	= 12;

	private int				targetType;
	/** 目标ID */
	private String			targetId;
	/** 目标名称 */
	private String			targetName;
	/** 目标logo */
	private String			targetLogo;
	/** 群时的人数 */
	private int				memberCount;
	/**
	 * 联系人详细信息
	 */
	private ContactAccount	contactAccount;
	
	/**
	 * Created with the field, so extras is empty but never null under either constructor.
	 */
	private HashMap<String, String> extras = new HashMap<>();

	public ShareTarget() {
	}

	/**
	 * Fills the five basic fields only. contactAccount stays null and extras stays empty until
	 * they are set separately.
	 */
	public ShareTarget(int targetType, String id, String name, String logoUrl, int memberCount) {
		this.targetType = targetType;
		this.targetId = id;
		this.targetName = name;
		this.targetLogo = logoUrl;
		this.memberCount = memberCount;
	}

	public ContactAccount getContactAccount() {
		return contactAccount;
	}
	
	/**
	 * Returns null when the key was never put, or when it was put with a null value.
	 */
	public String getExtra(String key) {
		return extras.get(key);
	}

	public int getMemberCount() {
		return memberCount;
	}

	public String getTargetId() {
		return targetId;
	}

	public String getTargetLogo() {
		return targetLogo;
	}

	public String getTargetName() {
		return targetName;
	}

	public int getTargetType() {
		return targetType;
	}
	
	/**
	 * A second put with the same key replaces the earlier value, so only one value is kept per
	 * key.
	 */
	public void putExtra(String key, String value) {
		extras.put(key, value);
	}

	public void setContactAccount(ContactAccount contactAccount) {
		this.contactAccount = contactAccount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public void setTargetLogo(String targetLogo) {
		this.targetLogo = targetLogo;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}
}
