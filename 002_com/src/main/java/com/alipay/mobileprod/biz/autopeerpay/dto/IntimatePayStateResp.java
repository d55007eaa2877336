/*
 * State response with acceptor, applicant and provider records and states, plus a role-check
 * result, provider count, message map, sign limits and password flag.
 */
package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IntimatePayStateResp extends ExtBaseRespVO implements Serializable {
    /**
     * Each of the three sides keeps its list and its state string apart, and nothing here ties a
     * state to its list.
     */
    public List acceptorRecords;
    public String acceptorState;
    public List applicantRecords;
    public String applicantState;
    public String checkRoleResult;
    public String checkRoleResultMsg;
    public Map intimateMsgInfo;
    public List providerRecords;
    public String providerState;
    public int providerUserCount;
    public String pwdFlag;
    public String signMaxAmount;
    public String signMinAmount;
}
