package com.alipay.mobile.framework.service.ext.phonecashier;

import java.io.Serializable;

/**
 * An order handed to the phone cashier: which order to pay, for which partner and business, from
 * where, with which channels allowed, and whether the business result page is shown after paying.
 */
public class PhoneCashierOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String orderToken;
    private String outTradeNumber;
    private String partnerID;
    private String bizType;
    private String bizSubType;
    private String bizIdentity;
    private String bizContext;
    private String tradeFrom;
    private String opType;
    private String assignedChannel;
    private String forbidChannel;
    private String callbackUrl;
    private String deliverMobile;
    private String totalFee;
    private String userId;
    private boolean showBizResultPage;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public String getOutTradeNumber() {
        return outTradeNumber;
    }

    public void setOutTradeNumber(String outTradeNumber) {
        this.outTradeNumber = outTradeNumber;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizSubType() {
        return bizSubType;
    }

    public void setBizSubType(String bizSubType) {
        this.bizSubType = bizSubType;
    }

    public String getBizIdentity() {
        return bizIdentity;
    }

    public void setBizIdentity(String bizIdentity) {
        this.bizIdentity = bizIdentity;
    }

    public String getBizContext() {
        return bizContext;
    }

    public void setBizContext(String bizContext) {
        this.bizContext = bizContext;
    }

    public String getTradeFrom() {
        return tradeFrom;
    }

    public void setTradeFrom(String tradeFrom) {
        this.tradeFrom = tradeFrom;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getAssignedChannel() {
        return assignedChannel;
    }

    public void setAssignedChannel(String assignedChannel) {
        this.assignedChannel = assignedChannel;
    }

    public String getForbidChannel() {
        return forbidChannel;
    }

    public void setForbidChannel(String forbidChannel) {
        this.forbidChannel = forbidChannel;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getDeliverMobile() {
        return deliverMobile;
    }

    public void setDeliverMobile(String deliverMobile) {
        this.deliverMobile = deliverMobile;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isShowBizResultPage() {
        return showBizResultPage;
    }

    public void setShowBizResultPage(boolean showBizResultPage) {
        this.showBizResultPage = showBizResultPage;
    }
}
