/*
 * Holds one user's SSO account details and token as public fields.
 */
package com.taobao.android.sso;

public class UserInfo {
	public String mAccountType;
	public String mNick;
	public String mPhotoUrl;
	public String mShareApp;
	public String mSsoToken;
	public long mTokenTimestamp;
}
