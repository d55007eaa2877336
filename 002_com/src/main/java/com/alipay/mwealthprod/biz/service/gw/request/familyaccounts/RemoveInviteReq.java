package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.PayPwdInfo;

import java.io.Serializable;

/**
 * 移除邀请
 */
public class RemoveInviteReq extends BaseSingleRecordReq implements Serializable {

    /**
     * 支付密码信息
     */
    public PayPwdInfo payPwdInfo;
}
