package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;

public class UserLogoutGWResult implements Serializable{
	/**
	 * An int keeps no leading zeros: 00, 01 and 02 arrive as 0, 1 and 2.
	 */
	public int      resultStatus; //00：SUCCESS.成功, 01:FAIL,失败 02：SYSTEM_ERROR,系统异常 
    public String   memo; //SUCCESS：成功，FAIL：失败 SYSTEM_ERROR：系统异常
    public String   token;// 成功后返回未登录的登录令牌
    public String   tokenExpireTime;//	登录令牌过期时间毫秒
}
