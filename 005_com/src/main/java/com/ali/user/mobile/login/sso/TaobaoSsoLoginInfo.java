/*
 * Serializable holder for the four fields copied from a successful Taobao token verification
 * response.
 */
package com.ali.user.mobile.login.sso;

import java.io.Serializable;

/**
 * 淘宝sso登录结果，淘宝服务端回的数据
 *
 */
public class TaobaoSsoLoginInfo implements Serializable{

	private static final long serialVersionUID = 4505380815810667124L;
	
	public String taobaoNick;
	public String headImg;
	public String loginToken;
	public boolean isDirectLogin;
}
