package com.ali.user.mobile.service.impl;

import android.content.Context;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.info.TidInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.MsgLoginParam;
import com.ali.user.mobile.rpc.facade.UserLoginFacade;
import com.ali.user.mobile.rpc.vo.mobilegw.AccountBindReq;
import com.ali.user.mobile.rpc.vo.mobilegw.AccountBindRes;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwRes;
import com.ali.user.mobile.rpc.vo.mobilegw.login.ExternParams;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitCodeLoginReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitCodeLoginResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.LoginSendMSGReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.LoginSendMSGResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.SupplyLoginPwdReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.SupplyLoginPwdResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginReq;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.ali.user.mobile.service.BaseBizService;
import com.ali.user.mobile.service.UserLoginService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The login service of the sign-in screens: each call builds one gateway request and sends it
 * through UserLoginFacade. RPC exceptions reach the caller unchanged, and each response is
 * returned as the gateway gave it.
 */
public class UserLoginServiceImpl extends BaseBizService<UserLoginFacade> implements UserLoginService {

    /**
     * The framework creates its services with no arguments: this one then works with the
     * application's context.
     */
    public UserLoginServiceImpl() {
        this(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    public UserLoginServiceImpl(Context context) {
        super(context);
    }

    @Override
    public UnifyLoginRes unifyLogin(LoginParam loginParam) {
        UnifyLoginRes res = mRpcInterface.unifyLogin(assembleParam(loginParam));
        if (res != null) {
            AliUserLog.d("UserLoginServiceImpl", String.format("unifyLogin result, code:%s, msg:%s", res.code, res.msg));
        }
        return res;
    }

    /**
     * Copies the LoginParam into a new request, field by field; externParams is copied into a
     * map of the request's own, so the caller may add to it without changing the LoginParam.
     */
    @Override
    public UnifyLoginReq assembleParam(LoginParam loginParam) {
        UnifyLoginReq req = new UnifyLoginReq();
        req.loginAccount = loginParam.loginAccount;
        req.loginPassword = loginParam.loginPassword;
        req.loginType = loginParam.loginType;
        req.validateTpye = loginParam.validateTpye;
        req.token = loginParam.token;
        req.ssoToken = loginParam.ssoToken;
        req.alipayEnvJson = loginParam.alipayEnvJson;
        req.taobaoEnvJson = loginParam.taobaoEnvJson;
        if (loginParam.externParams != null) {
            req.externParams = new HashMap<String, String>(loginParam.externParams);
        }
        return req;
    }

    /**
     * Sends the app and device identifiers; the site and the scene go as externParams.
     */
    @Override
    public InitCodeLoginResPb initQrCodeLogin(String site, String scene) {
        AppInfo appInfo = AppInfo.getInstance();
        InitCodeLoginReqPb req = new InitCodeLoginReqPb();
        req.sdkVersion = appInfo.getSdkVersion();
        req.productId = appInfo.getProductId();
        req.productVersion = appInfo.getProductVersion();
        req.umidToken = appInfo.getUmid();
        req.devKeySet = appInfo.getDeviceKeySet();
        TidInfo tidInfo = appInfo.getTidInfo();
        if (tidInfo != null) {
            req.tid = tidInfo.getMspTid();
        }
        req.utdid = DeviceInfo.getInstance().getUtDid();
        List<ExternParams> externParams = new LinkedList<ExternParams>();
        externParams.add(externParam("site", site));
        externParams.add(externParam("scene", scene));
        req.externParams = externParams;
        return mRpcInterface.initCodeLogin(req);
    }

    private static ExternParams externParam(String key, String value) {
        ExternParams param = new ExternParams();
        param.key = key;
        param.value = value;
        return param;
    }

    @Override
    public SupplyLoginPwdResPb supplyLoginPwd(String site, String ua, String tokenType) {
        SupplyLoginPwdReqPb req = new SupplyLoginPwdReqPb();
        req.site = site;
        req.ua = ua;
        req.tokenType = tokenType;
        return mRpcInterface.supplyLoginPwd(req);
    }

    @Override
    public LoginSendMSGResPb initMsgLogin(MsgLoginParam msgLoginParam) {
        LoginSendMSGReqPb req = new LoginSendMSGReqPb();
        req.loginId = msgLoginParam.loginId;
        req.token = msgLoginParam.token;
        req.verifyId = msgLoginParam.verifyId;
        req.envJson = msgLoginParam.envJson;
        return mRpcInterface.loginSendMSG(req);
    }

    @Override
    public SupplyPassGwRes supplyPassword(SupplyPassGwReq request) {
        return mRpcInterface.supplyPassword(request);
    }

    @Override
    public SupplyPassGwRes supplySimplePassword(SupplyPassGwReq request) {
        return mRpcInterface.supplySimplePassword(request);
    }

    /**
     * The login screen passes the binding scene ("quickBind") first and the bind token second:
     * they go as bizScene and token, with the device and app identifiers.
     */
    @Override
    public AccountBindRes taobaoAccountBinding(String code, String spmCD) {
        AccountBindReq req = new AccountBindReq();
        req.bizScene = code;
        req.token = spmCD;
        req.imei = DeviceInfo.getInstance().getIMEI();
        req.imsi = DeviceInfo.getInstance().getIMSI();
        req.appKey = AppInfo.getInstance().getAppKey(mContext);
        return mRpcInterface.accountBinding(req);
    }
}
