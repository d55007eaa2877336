package com.ali.user.mobile.service;

import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.MsgLoginParam;
import com.ali.user.mobile.rpc.vo.mobilegw.AccountBindRes;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwRes;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitCodeLoginResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.LoginSendMSGResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.SupplyLoginPwdResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginReq;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;

/**
 * Login flows: unified login, QR code, SMS, password supplement and account binding. assembleParam
 * returns the request built from a LoginParam and is declared apart from unifyLogin, so a request
 * can be built without sending it. In supplyLoginPwd, tokenType names where the password token
 * came from.
 */
public interface UserLoginService {

	/***
	 * 通用登录
	 * @param loginParam 登录参数
	 */
	public UnifyLoginRes unifyLogin(LoginParam loginParam);
	
	/***
	 * 组装通用登录请求参数
	 * @param loginParam 登录参数
	 */
	public UnifyLoginReq assembleParam(LoginParam loginParam);
	
	/**
	 * 初始化二维码登录
	 * @param site 站点
	 * @param scene 扫码场景
	 */
	public InitCodeLoginResPb initQrCodeLogin(String site, String scene);
	
	
	
	/**
	 * 补充密码
	 * @param site 站点
	 * @param ua  设备信息
	 * @param tokenType 获取密码token的来源
	 */
	public SupplyLoginPwdResPb supplyLoginPwd(String site, String ua,
			String tokenType);
	
	
	
	
	/**
	 * 短信登录
	 * @param msgLoginParam  短信登录参数
	 */
	public LoginSendMSGResPb initMsgLogin(MsgLoginParam msgLoginParam);
	
	/**
	 * 补充登录密码
	 */
	public SupplyPassGwRes supplyPassword(SupplyPassGwReq request);
	/**
	 * 补传简单密码
	 */
	public SupplyPassGwRes supplySimplePassword(SupplyPassGwReq request);
	
	
	/**
	 * 获取绑定状态
	 */
	public AccountBindRes taobaoAccountBinding(String code,String spmCD);

}
