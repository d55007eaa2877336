/*
 * Response reporting a transfer's progress as plain strings: creation, payment and success times,
 * status, amount, receiving card tail, institution and user name, and two memo texts. Every field
 * is public; only five have getters and setters, and the rest must be read or written directly.
 * toString lists all twelve fields, each in quotes, so a null prints as 'null'.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class QueryTransferProgressResp extends BaseRespVO {

    /**
     * Times are kept as strings, so no parsing or format check happens here; sender and reader
     * must agree on the format.
     */
    public String gmtCreate;
    public String gmtPay;
    public String gmtSuccess;
    public String transferStatus;
    /**
     * The amount is also a string, with no numeric conversion or range check in this class.
     */
    public String transferAmount;
    public String receiveCardLastNo;
    public String receiveInstName;
    public String gmtSuccessDes;
    public String receiveUserName;
    public String toCardStatus;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtPay() {
        return gmtPay;
    }

    public String getGmtSuccess() {
        return gmtSuccess;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtPay(String gmtPay) {
        this.gmtPay = gmtPay;
    }

    public void setGmtSuccess(String gmtSuccess) {
        this.gmtSuccess = gmtSuccess;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    /**
     * Declared after the accessors but part of the same response; neither memo field has an
     * accessor.
     */
    public String progressMemo;
    public String progressSubMemo;

    @Override
    public String toString() {
        return "QueryTransferProgressResp{" +
                "gmtCreate='" + gmtCreate + '\'' +
                ", gmtPay='" + gmtPay + '\'' +
                ", gmtSuccess='" + gmtSuccess + '\'' +
                ", transferStatus='" + transferStatus + '\'' +
                ", transferAmount='" + transferAmount + '\'' +
                ", receiveCardLastNo='" + receiveCardLastNo + '\'' +
                ", receiveInstName='" + receiveInstName + '\'' +
                ", gmtSuccessDes='" + gmtSuccessDes + '\'' +
                ", receiveUserName='" + receiveUserName + '\'' +
                ", toCardStatus='" + toCardStatus + '\'' +
                ", progressMemo='" + progressMemo + '\'' +
                ", progressSubMemo='" + progressSubMemo + '\'' +
                "} " + super.toString();
    }
}
