/*
 * Declares the remote login and logout operations, each bound by @OperationType to a gateway
 * operation name. A plain login takes and returns shared login objects, a second variant exchanges
 * protobuf-style request and result types, and a third call logs out. Only the plain login carries
 * @ResetCookie.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.ResetCookie;
import com.alipay.mobileapp.biz.rpc.userlogin.vo.UserLoginGWReqPb;
import com.alipay.mobileapp.biz.rpc.userlogin.vo.UserLoginGWResultPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLogoutGWReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLogoutGWResult;
import com.alipay.mobilegw.biz.shared.processer.login.UserLoginReq;
import com.alipay.mobilegw.biz.shared.processer.login.UserLoginResult;

public interface UserUnifyLoginFacade {

	/**
	 * 登录
	 */
	@OperationType("alipay.user.login")
	@ResetCookie
	public UserLoginResult login(UserLoginReq userLoginReq);

	/**
	 * 登录PB
	 */
	@OperationType("alipay.user.login.pb")
	public UserLoginGWResultPb loginPb(UserLoginGWReqPb userLoginGWReqPb);

	/**
	 * 登出
	 */
	@OperationType("alipay.user.logout")
	public UserLogoutGWResult logout(UserLogoutGWReq userLogoutGWReq);

}
