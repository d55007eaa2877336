/*
 * Initialisation response with applicant records and state, role-check result and message, an
 * untyped message map, pay records and a provider count.
 */
package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IntimatePayInitResp extends ExtBaseRespVO implements Serializable {
    public List applicantRecords;
    public String applicantState;
    public String checkRoleResult;
    public String checkRoleResultMsg;
    public Map intimateMsgInfo;
    public List intimatePayRecords;
    public int providerUserCount;
    public String pwdFlag;
    /**
     * Both sign limits are strings, so any range check must parse them first.
     */
    public String signMaxAmount;
    public String signMinAmount;
}
