package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 删除不需要的亲情账户关系
 *
 */
public class RemoveYebSubcardAgreementReq extends ToString implements Serializable {
    /**
     * 对方目标userId
     */
    public String oppositeUserId;
}
