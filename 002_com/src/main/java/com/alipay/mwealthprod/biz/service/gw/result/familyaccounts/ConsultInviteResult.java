/*
 * Invite consultation result: the inherited status and failure fields, plus two nested
 * sub-results.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.InviteIssuedInfo;

import java.io.Serializable;

/**
 * ConsultInviteResult.java
 *
 */
public class ConsultInviteResult extends CommonFamilyAcResult implements Serializable{
    // 其他情况下的结果
    public InviteIssuedInfo inviteIssuedInfo;
    /**
     * Has its own success and failure fields, separate from the outer ones.
     */
    public ConsultQmfResult qmfConsultResult;
}
