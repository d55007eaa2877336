/*
 * Result that adds a token string and a raw List of users; userList has a getter and a setter,
 * while token is reached only as a public field.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.util.List;

public class VerifySmsAndUserStatusResp extends MobileSecurityResult {
	public String				token;
	public List					userList;

	/**
	 * @return the userList
	 */
	public List getUserList() {
		return userList;
	}

	/**
	 * @param userList
	 *            the userList to set
	 */
	public void setUserList(List userList) {
		this.userList = userList;
	}

}
