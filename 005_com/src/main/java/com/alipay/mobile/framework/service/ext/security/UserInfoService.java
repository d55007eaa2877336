/*
 * Abstract external service for looking up a user's account details by logon id.
 */
package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.bean.UserMode;

/**
 * 用于查询当前用户的各种信息，如是否绑定了手机，是否开通了支付，是否有交易密码等
 */
public abstract class UserInfoService extends ExternalService {
    /**
	 * 查询用户信息
	 * 
	 */
    public abstract UserMode queryUserInfo(String logonId);
    
    /**
     * Answers through the callback, not a return value; from is passed on as given.
     */
    public abstract void queryphoneBindingState(String from, UserInfoServiceCallBack callback);
}
