package com.alipay.mobilesecurity.core.model.mainpage.quickhelp;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

/**
 * Both flags are primitive booleans that default to false. Their getters use the "is" prefix, so
 * bean tools see the properties as certified and openSimplePwd.
 */
public class QuickHelpResp extends MobileSecurityResult {
	/**
	 * 是否已认证
	 */
	public boolean				certified;
	/**
	 * 简单密码是否开通
	 */
	public boolean				openSimplePwd;

	/**
	 * @return the certified
	 */
	public boolean isCertified() {
		return certified;
	}

	/**
	 * @return the openSimplePwd
	 */
	public boolean isOpenSimplePwd() {
		return openSimplePwd;
	}

	/**
	 * @param certified
	 *            the certified to set
	 */
	public void setCertified(boolean certified) {
		this.certified = certified;
	}

	/**
	 * @param openSimplePwd
	 *            the openSimplePwd to set
	 */
	public void setOpenSimplePwd(boolean openSimplePwd) {
		this.openSimplePwd = openSimplePwd;
	}
}
