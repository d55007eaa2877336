package com.taobao.android.sso;

/**
 * Monitor the sso states changed.Currently supported two callbacks:
 * 1)onSsoLogin(String sourceAppName, String tbUserNick)
 * 2)onSsoLogout(String sourceAppName, String sourceAppUserNick)
 */
public interface SsoStatesChangedListener{
	/**
	 * Callback for sso login
	 * @param sourceApp
	 * @param tbUserNick
	 */
	public void onSsoLogin(String sourceApp, String tbUserNick);
	/**
	 * Callback for sso logout
	 * @param sourceApp
	 * @param sourceAppUserNick
	 */
	public void onSsoLogout(String sourceApp, String sourceAppUserNick);
}
