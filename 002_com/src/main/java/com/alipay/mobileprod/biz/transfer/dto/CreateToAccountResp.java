/*
 * Serializable response on BaseRespVO that also implements Verifiable. It carries trade and risk
 * strings, a boolean flag and a MessageCardInfo. Only verifyId and securityId have getters; every
 * other field is read through its public field, and there are no setters.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.model.MessageCardInfo;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class CreateToAccountResp extends BaseRespVO implements Verifiable, Serializable {
    public String tradeNo;
    public String bizType;
    public String bizSubType;
    public String receiverUserId;
    public String extInfo;
    public String payerGradeAFlag;
    public String riskLevel;
    public String riskUrl;
    public String riskLevelMessage;
    /**
     * The explicit false matches Java's default, so assigning it here changes nothing at runtime.
     */
    public boolean toQuickPayCashier = false;
    /**
     * Printed through MessageCardInfo's own toString, or as null when unset.
     */
    public MessageCardInfo messageCard;
    public String followAction;
    public String resultH5;
    public String confirmCode;
    public String verifyId;
    public String securityId;

    /**
     * Returns the same value as the public field, so writes through either route are visible
     * through both.
     */
    public String getSecurityId() {
        return this.securityId;
    }

    public String getVerifyId() {
        return this.verifyId;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields in declaration order, then the parent's text.
        return "CreateToAccountResp{tradeNo='" + this.tradeNo + '\'' + ", bizType='" + this.bizType + '\'' + ", bizSubType='" + this.bizSubType + '\'' + ", receiverUserId='" + this.receiverUserId + '\'' + ", extInfo='" + this.extInfo + '\'' + ", payerGradeAFlag='" + this.payerGradeAFlag + '\'' + ", riskLevel='" + this.riskLevel + '\'' + ", riskUrl='" + this.riskUrl + '\'' + ", riskLevelMessage='" + this.riskLevelMessage + '\'' + ", toQuickPayCashier=" + this.toQuickPayCashier + ", messageCard=" + this.messageCard + ", followAction='" + this.followAction + '\'' + ", resultH5='" + this.resultH5 + '\'' + ", confirmCode='" + this.confirmCode + '\'' + ", verifyId='" + this.verifyId + '\'' + ", securityId='" + this.securityId + '\'' + "} " + super.toString();
    }
}
