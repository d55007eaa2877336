package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.AccountBindReq;
import com.ali.user.mobile.rpc.vo.mobilegw.AccountBindRes;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwRes;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitCodeLoginReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitCodeLoginResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.LoginSendMSGReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.LoginSendMSGResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.SupplyLoginPwdReqPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.SupplyLoginPwdResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginReq;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * Login calls of the account gateway: each takes the request message and returns the response
 * message. The protobuf-typed calls go out as protobuf, the others as JSON.
 */
public interface UserLoginFacade {

    @OperationType("ali.user.gw.unifyLogin")
    UnifyLoginRes unifyLogin(UnifyLoginReq unifyLoginReq);

    @OperationType("ali.user.gw.initCodeLogin")
    InitCodeLoginResPb initCodeLogin(InitCodeLoginReqPb initCodeLoginReqPb);

    @OperationType("ali.user.gw.supplyLoginPwd")
    SupplyLoginPwdResPb supplyLoginPwd(SupplyLoginPwdReqPb supplyLoginPwdReqPb);

    @OperationType("ali.user.gw.loginSendMSG")
    LoginSendMSGResPb loginSendMSG(LoginSendMSGReqPb loginSendMSGReqPb);

    @OperationType("ali.user.gw.supplyPassword")
    SupplyPassGwRes supplyPassword(SupplyPassGwReq supplyPassGwReq);

    @OperationType("ali.user.gw.supplySimplePassword")
    SupplyPassGwRes supplySimplePassword(SupplyPassGwReq supplyPassGwReq);

    @OperationType("ali.user.gw.accountBinding")
    AccountBindRes accountBinding(AccountBindReq accountBindReq);
}
