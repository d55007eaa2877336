package com.alipay.mobile.framework.service.ext.phonecashier;

/**
 * The outcome of a cashier payment as the cashier reports it: its result code (9000 is paid,
 * 8000 is still processing), its memo, the result string and its original form, the callback
 * url and the order's fee, subject and seller.
 */
public class PhoneCashierPaymentResult {
    private int resultCode;
    private String memo;
    private String result;
    private String originalString;
    private String extendInfo;
    private String callBackUrl;
    private String totalFee;
    private String subject;
    private String seller;
    private PhoneCashierPayProgressType progress;
    private String body;
    private String notifyUrl;
    private String outTradeNo;
    private String partner;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOriginalString() {
        return originalString;
    }

    public void setOriginalString(String originalString) {
        this.originalString = originalString;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public PhoneCashierPayProgressType getProgress() {
        return progress;
    }

    public void setProgress(PhoneCashierPayProgressType progress) {
        this.progress = progress;
    }

    public String getBody() {
        return body;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPartner() {
        return partner;
    }

    @Override
    public String toString() {
        return "PhoneCashierPaymentResult[resultCode=" + resultCode + ", memo=" + memo + ", result=" + result + "]";
    }
}
