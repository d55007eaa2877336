package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 开通小荷包
 *
 */
public class OpenSimpleWalletReq extends ToString implements Serializable {
    /**
     * 创建小荷的uid
     */
    public String createeUserId;

    /**
     * 当前用户的版本信息
     */
    public String version;
}
