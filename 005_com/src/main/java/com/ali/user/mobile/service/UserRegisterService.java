/*
 * Declares the registration calls. They cover sending SMS codes and checking them through mobile,
 * ID-card and email verification, fetching country codes and supplementing an account. Each call
 * returns its own response object.
 */
package com.ali.user.mobile.service;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.EmailActivateRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegMixRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegPreVerifyRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegStatusRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegisterRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.VerifyIDCardRes;

public interface UserRegisterService {
    /**
     * Takes a mobile number on its own, apart from the calls that also receive one as an argument.
     */
    public void setMobileNo(String mobileNo);
    public SmsGwRes sendSms(String mobileNo, String countryCode, String scene);
    public RegisterRes register(String mobileNo, String smsCode, String countryCode, String password);
    /**
     * Takes a magicNo and a scene instead of a mobile number and SMS code.
     */
    public RegStatusRes verifyMobileAndRegister(String magicNo, String scene);
    public RegMixRes countryCodeRes();
    public EmailActivateRes verifyEmailAndVerification(String certNo, String certEmail);
    public VerifyIDCardRes verifyIDCardAndRegister(String mobileNo, String smsCode, String region);
    /**
     * Takes the name, cert number, phone and device identifiers together as one pre-verification
     * request.
     */
    public RegPreVerifyRes mobileRegPreVerifyV3(String certName, String certNo, String phone, String mobileCode, String userId, String pageId, String uaToken, String apdid, String storeApdid);
    public EmailActivateRes emailActivateV2(String logonId, String token);
    public GwCommonRes supplementV2(String token, String sessionId, String logonid, String credential, String credentialType, boolean keepLogin);
}
