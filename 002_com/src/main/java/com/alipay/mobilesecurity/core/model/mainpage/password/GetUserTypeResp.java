package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

public class GetUserTypeResp extends MobileSecurityResult {
	/**
	 * The accessor names follow the field name userTypre exactly, so keep them matched if either
	 * is renamed.
	 */
	public String				userTypre;

	/**
	 * @return the userTypre
	 */
	public String getUserTypre() {
		return userTypre;
	}

	/**
	 * @param userTypre
	 *            the userTypre to set
	 */
	public void setUserTypre(String userTypre) {
		this.userTypre = userTypre;
	}

}
