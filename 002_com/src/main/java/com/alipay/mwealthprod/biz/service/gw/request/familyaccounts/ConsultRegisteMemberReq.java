package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 校验邀请
 *
 */
public class ConsultRegisteMemberReq extends ToString implements Serializable {

    /**
     * 注册的手机号码
     */
    public String phoneNo;
}
