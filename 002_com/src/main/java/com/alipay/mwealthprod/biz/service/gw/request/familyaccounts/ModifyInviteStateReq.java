package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import java.io.Serializable;

/**
 * 修改邀请状态
 */
public class ModifyInviteStateReq extends BaseSingleRecordReq implements Serializable {
    /**
     * 目标状态
     */
    public String status;
}
