package com.ali.user.mobile.service;

import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;
import com.ali.user.mobile.rpc.vo.mobilegw.SmsGwRes;
import com.ali.user.mobile.rpc.vo.mobilegw.register.RegMixRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.EmailActivateRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegPreVerifyRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegStatusRes;

/**
 * Registration calls: country codes and supplying a mobile number at login.
 */
public interface UserRegisterService {
    /**
     * The mobile number is set here rather than passed to supplementV2.
     */
    public void setMobileNo(String mobileNo);

    /***
     * 获取国家地区码
     */
    public RegMixRes countryCodeRes();


    /**
     * 登录补齐手机号
     * @param site 站点
     * @param loginId 用户信息
     * @param ua 设备信息
     * @param supplyType 补齐类型
     */
    public GwCommonRes supplementV2(String site, String loginId,
                                    String ua, String supplyType, String alipayWaToken, boolean isNeedOld);

    /**
     * 发送注册短信校验码
     * @param token token of the registration step
     * @param mobileNo the number the code goes to
     * @param scene the sending scene, "register" for registration
     */
    public SmsGwRes sendSms(String token, String mobileNo, String scene);

    /**
     * 手机号注册预校验. All nine arguments are same-typed strings, so their order must match the
     * declaration exactly.
     */
    public RegPreVerifyRes mobileRegPreVerifyV3(String token, String mobileNo, String countryCode,
                                                String avatar, String password, String nick,
                                                String checkCode, String checkToken, String rdsInfo);

    /**
     * 邮箱注册激活: the token of the registration step and the activation url the mail led to.
     */
    public EmailActivateRes emailActivateV2(String token, String url);

    /**
     * 校验短信码并注册: the code the SMS brought to the number set by setMobileNo.
     */
    public RegStatusRes verifyMobileAndRegister(String magicNo, String scene);

}
