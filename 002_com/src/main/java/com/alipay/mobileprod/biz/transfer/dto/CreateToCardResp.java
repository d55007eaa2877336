/*
 * Response on BaseRespVO implementing Verifiable. Setters exist only for transferNo, bizType and
 * bizSubType. verifyId and securityId have getters, but callers can assign them only through the
 * public fields.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.model.FeeVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

public class CreateToCardResp extends BaseRespVO implements Verifiable {
    public String transferNo;
    public String bizType;
    public String bizSubType;
    public String confirmCode;
    /**
     * Kept alongside feeVO as a separate string; the class does nothing to keep the two
     * consistent.
     */
    public String chargeFee;
    public String followAction;
    public FeeVO feeVO;
    public String verifyId;
    public String securityId;

    public String getBizSubType() {
        return this.bizSubType;
    }

    public String getBizType() {
        return this.bizType;
    }

    public String getSecurityId() {
        return this.securityId;
    }

    public String getTransferNo() {
        return this.transferNo;
    }

    public String getVerifyId() {
        return this.verifyId;
    }

    public void setBizSubType(String bizSubType) {
        this.bizSubType = bizSubType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    @Override
    public String toString() {
        // chargeFee and feeVO appear before confirmCode, so the output order differs from
        // declaration order.
        return "CreateToCardResp{transferNo='" + this.transferNo + '\'' + ", bizType='" + this.bizType + '\'' + ", bizSubType='" + this.bizSubType + '\'' + ", chargeFee='" + this.chargeFee + '\'' + ", feeVO=" + this.feeVO + ", confirmCode='" + this.confirmCode + '\'' + ", followAction='" + this.followAction + '\'' + ", verifyId='" + this.verifyId + '\'' + ", securityId='" + this.securityId + '\'' + "} " + super.toString();
    }
}
