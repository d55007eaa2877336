package com.alipay.mobilesecurity.biz.gw.service.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.common.service.model.req.ValidatePasswordRequest;

/**
 * 无线密码管理接口
 */
public interface WirelessPasswordManagerFacade {

    /**
     * 校验简单密码(6位数字密码)
     * 
     * @param req
     *        ValidatePasswordRequest
     * @return MobileSecurityResult, success only when the server accepted the password
     */
    @OperationType("alipay.mobile.security.password.validateSimplePassword")
    public MobileSecurityResult validateSimplePassword(ValidatePasswordRequest req);
}
