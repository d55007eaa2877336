/*
 * Declares the login gateway calls: password login, sending and verifying an SMS code for login,
 * logout, a unified login entry, and supplying payment, query or simple passwords. It also
 * declares protobuf variants of login and unified login that take the Pb request types. Both SMS
 * calls return SmsGwRes, and the SMS send request type comes from the registration package's vo
 * classes. Both password-supply calls take SupplyPassGwReq and return SupplyPassGwRes.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin;

import com.alipay.mobileapp.biz.rpc.unifylogin.vo.SmsGwRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.SupplyPassGwReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.SupplyPassGwRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UnifyLoginReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UnifyLoginReqPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UnifyLoginRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UnifyLoginResPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLoginGWReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLoginGWReqPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLoginGWResult;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLoginGWResultPb;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLogoutGWReq;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLogoutGWResult;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.VerifySmsGwReq;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.SendSmsGwReq;

/**
 * 登录接口
 */
public interface UserUnifyLoginFacade {

    /**
     * 登录接口
     */
    public UserLoginGWResult login(UserLoginGWReq loginGWReq);

    /** login with sms verify */
    public SmsGwRes loginVerifySms(VerifySmsGwReq verifySmsGwReq);

    /** login with sms send */
    public SmsGwRes loginSendSms(SendSmsGwReq loginSendSmsGwReq);

    /** 登出接口 */
    public UserLogoutGWResult logout(UserLogoutGWReq userLogoutGWReq);

    /**
     * 统一的登陆方案
     */
    public UnifyLoginRes unifyLogin(UnifyLoginReq unifyLoginReq);

    /**
     * Takes and returns the same types as unifyLogin, so the same request object can be passed to
     * either call.
     */
    public UnifyLoginRes unifyLoginwp(UnifyLoginReq unifyLoginReq);

    /**
     * 支付密码前置
     */
    public SupplyPassGwRes supplyPassword(SupplyPassGwReq gwReq);

    /**
     * 简单密码前置
     */
    public SupplyPassGwRes supplySimplePassword(SupplyPassGwReq gwReq);

    //兼容PB相关接口//

    /** login with password */
    public UserLoginGWResultPb loginPb(UserLoginGWReqPb userLoginGWReqPb);

    /**
     * 统一的登陆方案，兼容PB
     */
    public UnifyLoginResPb unifyLoginPb(UnifyLoginReqPb unifyLoginReqPb);

}
