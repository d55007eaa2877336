package com.alipay.mobileprod.biz.autopeerpay.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Serializable record for one acceptor, with bill amounts kept as strings, user info, a message
 * map and validity data.
 */
public class AcceptorRecordVO implements Serializable {
    public String createSource;
    public String intimateBillURL;
    public Map intimateMsgInfo;
    public String monthlyBillAmount;
    public String operatorRole;
    public String signingAmount;
    public String totalBillAmount;
    public IntimateUserInfoVO userInfo;
    /**
     * The validity is stored twice, as a date here and as a day count in validDays, and nothing in
     * this class keeps the two consistent.
     */
    public Date validDate;
    public long validDays;
}
