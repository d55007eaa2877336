package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.SendSmsGwReq;
import com.ali.user.mobile.rpc.vo.mobilegw.SmsGwRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.EmailActivateReq;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.EmailActivateRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegPreVerifyReq;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegPreVerifyRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegStatusReq;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegStatusRes;

/**
 * Registration steps of the account gateway (SMS code, pre-check, e-mail activation, register);
 * the country codes and the login supplement are on MobileRegFacade.
 */
public interface UserRegisterFacade {

    @OperationType("ali.user.gw.sendSms")
    SmsGwRes sendSms(SendSmsGwReq sendSmsGwReq);

    @OperationType("ali.user.gw.mobileRegPreVerifyV3")
    RegPreVerifyRes mobileRegPreVerifyV3(RegPreVerifyReq regPreVerifyReq);

    @OperationType("ali.user.gw.emailActivateV2")
    EmailActivateRes emailActivateV2(EmailActivateReq emailActivateReq);

    @OperationType("ali.user.gw.verifyMobileAndRegister")
    RegStatusRes verifyMobileAndRegister(RegStatusReq regStatusReq);
}
