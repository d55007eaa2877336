/*
 * Serializable record of a user's bound account details. Four fields, userId, showedId, userName
 * and sign, also have bean-style getters and setters. The remaining five fields are reached only
 * as public fields. Each accessor reads or writes the same public field, so calling a setter and
 * assigning the field directly have the same effect.
 */
package com.alipay.mobileprod.biz.transfer.vo;

import java.io.Serializable;

/**
 * 用户绑定的信息
 */
public class MobileBindInfoVO implements Serializable {
    public String userId;
	public String showedId;// 格式化过的手机号或者邮箱
	public String userName;
	public String sign;
	public String headUrl;
	/**
	 * Held as a string, so any limit arithmetic must parse it elsewhere.
	 */
	public String limitAmount;
	public boolean active;// 如果为false，则为未激活的用户
	/**
	 * receiveFlag and receiveMemo have no accessors and must be read through the fields.
	 */
	public String receiveFlag;
	public String receiveMemo;

	/**
	 * Plain pass-through getter; nothing is formatted or null-checked, so an unset field returns
	 * null.
	 */
	public String getShowedId() {
		return this.showedId;
	}

	public String getSign() {
		return this.sign;
	}

	public String getUserId() {
		return this.userId;
	}

	public String getUserName() {
		return this.userName;
	}

	/**
	 * Stores the value as given, including null, with no formatting applied.
	 */
	public void setShowedId(String showedId) {
		this.showedId = showedId;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Prints all nine fields in declaration order, with strings in single quotes and active
	 * unquoted as true or false.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("MobileBindInfoVO{");
		sb.append("userId='").append(userId).append('\'');
		sb.append(", showedId='").append(showedId).append('\'');
		sb.append(", userName='").append(userName).append('\'');
		sb.append(", sign='").append(sign).append('\'');
		sb.append(", headUrl='").append(headUrl).append('\'');
		sb.append(", limitAmount='").append(limitAmount).append('\'');
		sb.append(", active=").append(active);
		sb.append(", receiveFlag='").append(receiveFlag).append('\'');
		sb.append(", receiveMemo='").append(receiveMemo).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
