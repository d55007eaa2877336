/*
 * Invite result: inherited status fields, invite, verify, contact and business ids, and two nested
 * CommonResult outcomes.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * InviteResult.java
 *
 */
public class InviteResult extends CommonFamilyAcResult implements Serializable {
    public String        familyRelationInviteId; // 邀请记录id（新增关系成功时） 使用此id进行 家人关系邀请状态的变更

    // 邀请类型
    public String        familyAcType;           // 家庭号类型  ，NORMAL:普通；QMF:亲密账户

    /**
     * These id strings have no format or presence checks in this class.
     */
    public String        verifyId;

    public String        contactId;

    public String        bizId;

    // 家人关系流水号(新建关系了的话)
    public CommonResult  familyRelationInviteResult;

    // 开启亲密账户结果
    public CommonResult  openQmfResult;
}
