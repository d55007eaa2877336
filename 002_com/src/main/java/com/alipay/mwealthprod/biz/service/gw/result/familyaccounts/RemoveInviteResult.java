/*
 * Invite-removal result: type, verify id and business id on top of the inherited status fields.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import java.io.Serializable;

/**
 * RemoveInviteResult.java
 *
 */
public class RemoveInviteResult extends CommonFamilyAcResult implements Serializable {
    // 邀请类型
    public String familyAcType;          // 家庭号类型  ，NORMAL:普通；QMF:亲密账户

    /**
     * Same id fields as in InviteResult.
     */
    public String verifyId;

    public String bizId;
}
