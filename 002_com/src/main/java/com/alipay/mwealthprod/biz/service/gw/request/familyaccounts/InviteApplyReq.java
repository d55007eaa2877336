package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 邀请申请
 *
 */
public class InviteApplyReq extends ToString implements Serializable {
    /**
     * 目标用户的userId
     */
    public String targetUserId;
    /**
     * 目标用户的登录名
     */
    public String targetLoginId;
}
