/*
 * Declares the login contract as an abstract external service. It has two login overloads that
 * return a UserLoginResultBiz, a step that merges a gateway UserLoginResult with its UserLoginReq
 * into that result, and a broadcast of the outcome.
 */
package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.bean.UserLoginResultBiz;
import com.alipay.mobilegw.biz.shared.processer.login.UserLoginReq;
import com.alipay.mobilegw.biz.shared.processer.login.UserLoginResult;

public abstract class LoginService extends ExternalService{
    
    public abstract UserLoginResultBiz login(String account, String password, String action, String type, String version, boolean isClick);

    public abstract UserLoginResultBiz login(String account, String password, String reserved, String loginType, String action);
    
    public abstract void sendLoginBroadcast(boolean success, UserLoginReq req, UserLoginResultBiz loginResult);
    
    public abstract UserLoginResultBiz processLoginResult(UserLoginResult resp,UserLoginResultBiz loginResult,UserLoginReq request,boolean isClick);

}
