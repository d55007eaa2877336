/*
 * Declares the login-side calls: unified login with or without an extra goardSo value, account
 * binding, supplying a normal or simple password, and applying for and verifying a login SMS code
 * by logon id and region.
 */
package com.ali.user.mobile.service;

import com.ali.user.mobile.login.LoginParam;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.alipay.aliusergw.biz.shared.processer.password.SupplyPassGwReq;
import com.alipay.aliusergw.biz.shared.processer.password.SupplyPassGwRes;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.mobileapp.biz.rpc.taobao.bind.facade.AccountBindRes;

public interface UserLoginService {
    public UnifyLoginRes unifyLogin(LoginParam loginParam);
    
    /**
     * Takes the same LoginParam as unifyLogin, plus goardSo.
     */
    public UnifyLoginRes unifyLoginWithGW(LoginParam loginParam, String goardSo);
    
    public AccountBindRes taobaoAccountBinding(String taobaoAccoutInfo,String bindType);
    
    public SupplyPassGwRes supplyPassword(SupplyPassGwReq param);
    
    public SupplyPassGwRes supplySimplePassword(SupplyPassGwReq param);
    
    public SmsGwRes applyLoginSMS(String logonId, String operationToken, String region);
    
    public SmsGwRes verifyLoginSMS(String logonId, String smsCode, String rdsToken, String region);
}
