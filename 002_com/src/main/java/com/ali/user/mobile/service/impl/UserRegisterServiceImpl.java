package com.ali.user.mobile.service.impl;

import android.content.Context;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.facade.MobileRegFacade;
import com.ali.user.mobile.rpc.facade.UserRegisterFacade;
import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonReq;
import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;
import com.ali.user.mobile.rpc.vo.mobilegw.SendSmsGwReq;
import com.ali.user.mobile.rpc.vo.mobilegw.SmsGwRes;
import com.ali.user.mobile.rpc.vo.mobilegw.register.RegMixRes;
import com.ali.user.mobile.rpc.vo.mobilegw.register.SupplementReq;
import com.ali.user.mobile.service.BaseBizService;
import com.ali.user.mobile.service.UserRegisterService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.EmailActivateReq;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.EmailActivateRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegPreVerifyReq;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegPreVerifyRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegStatusReq;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegStatusRes;

/**
 * The registration service of the sign-up screens: each call builds one gateway request and
 * sends it, the country codes and the login supplement through MobileRegFacade, the other steps
 * through UserRegisterFacade. RPC exceptions reach the caller unchanged.
 */
public class UserRegisterServiceImpl extends BaseBizService<UserRegisterFacade> implements UserRegisterService {

    private final MobileRegFacade mMobileRegFacade;
    /** Set by setMobileNo; verifyMobileAndRegister sends it with the SMS code. */
    private String mMobileNo;

    /**
     * The framework creates its services with no arguments: this one then works with the
     * application's context.
     */
    public UserRegisterServiceImpl() {
        this(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    public UserRegisterServiceImpl(Context context) {
        super(context);
        mMobileRegFacade = RpcManager.getRpcFactory2(context).getRpcProxy(MobileRegFacade.class);
    }

    @Override
    public void setMobileNo(String mobileNo) {
        mMobileNo = mobileNo;
    }

    @Override
    public RegMixRes countryCodeRes() {
        return mMobileRegFacade.getCountyCode(new GwCommonReq());
    }

    @Override
    public GwCommonRes supplementV2(String site, String loginId, String ua, String supplyType,
                                    String alipayWaToken, boolean isNeedOld) {
        SupplementReq req = new SupplementReq();
        req.site = site;
        req.loginId = loginId;
        req.ua = ua;
        req.supplyType = supplyType;
        req.alipayWaToken = alipayWaToken;
        req.isNeedOld = isNeedOld;
        return mMobileRegFacade.supplementV2(req);
    }

    @Override
    public SmsGwRes sendSms(String token, String mobileNo, String scene) {
        SendSmsGwReq req = new SendSmsGwReq();
        req.token = token;
        req.mobile = mobileNo;
        req.type = scene;
        req.appKey = AppInfo.getInstance().getAppKey(mContext);
        return mRpcInterface.sendSms(req);
    }

    /**
     * The check token of an earlier answer goes back as its securityId.
     */
    @Override
    public RegPreVerifyRes mobileRegPreVerifyV3(String token, String mobileNo, String countryCode,
                                                String avatar, String password, String nick,
                                                String checkCode, String checkToken, String rdsInfo) {
        RegPreVerifyReq req = new RegPreVerifyReq();
        req.token = token;
        req.mobileNo = mobileNo;
        req.countryCode = countryCode;
        req.headImg = avatar;
        req.queryPassword = password;
        req.nickName = nick;
        req.checkCode = checkCode;
        req.securityId = checkToken;
        req.rdsInfo = rdsInfo;
        return mRpcInterface.mobileRegPreVerifyV3(req);
    }

    @Override
    public EmailActivateRes emailActivateV2(String token, String url) {
        EmailActivateReq req = new EmailActivateReq();
        req.token = token;
        req.emailUrl = url;
        return mRpcInterface.emailActivateV2(req);
    }

    @Override
    public RegStatusRes verifyMobileAndRegister(String magicNo, String scene) {
        RegStatusReq req = new RegStatusReq();
        req.smsCode = magicNo;
        req.mobileNo = mMobileNo;
        req.scene = scene;
        return mRpcInterface.verifyMobileAndRegister(req);
    }
}
