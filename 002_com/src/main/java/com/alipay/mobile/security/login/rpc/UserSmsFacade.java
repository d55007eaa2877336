package com.alipay.mobile.security.login.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.security.login.rpc.vo.SmsReqHpbPB;
import com.alipay.mobile.security.login.rpc.vo.SmsResHpbPB;

/**
 * SMS check of the login: action "send" sends a code to the bound mobile number, action "verify"
 * checks the code the user typed. Called through an RPC proxy.
 */
public abstract interface UserSmsFacade {
    @OperationType("security.login.userSms.sms.pb")
    public abstract SmsResHpbPB sms(SmsReqHpbPB request);
}
