/*
 * Mutable result of a gencode call, filled through setters and read through getters with no logic
 * between them. The success flag and error indicator describe the outcome, and the remaining
 * fields carry card, code, mode, refresh and display data for the caller to read.
 */
package com.alipay.android.phone.offlinepay.response;

/**
 * 动态码返回数据
 */
public class OfflinepayGencodeResponse {

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 卡类型
     */
    private String cardType;

    /**
     * 是否业务调用成功
     */
    private boolean isSuccess;

    /**
     * 错误码
     */
    private String errIndicator;

    /**
     * 动态码
     */
    private byte[] code;

    /**
     * 生成码模式
     */
    private String genCodeMode;

    /**
     * 证书服务类型
     */
    private String certServiceType;

    /**
     * 自动刷新码间隔
     */
    private int codeAutoRefreshMiliseconds;

    /**
     * 手动刷新码间隔
     */
    private int codeManualRefreshMiliseconds;

    /**
     * 卡标题
     */
    private String cardTitle;

    /**
     * 是否首次
     */
    private boolean isFirstTime;

    /**
     * 图片url
     */
    private String imageUrl;

    /**
     * logo url
     */
    private String logoUrl;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCertServiceType() {
        return certServiceType;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its bytes also changes
     * what this response holds.
     */
    public byte[] getCode() {
        return code;
    }

    /**
     * Returns whatever was set, or 0 if nothing was; nothing here checks that the interval is
     * positive.
     */
    public int getCodeAutoRefreshMiliseconds() {
        return codeAutoRefreshMiliseconds;
    }

    /**
     * Like the automatic interval, this is 0 when never set and is not range-checked.
     */
    public int getCodeManualRefreshMiliseconds() {
        return codeManualRefreshMiliseconds;
    }

    public String getErrIndicator() {
        return errIndicator;
    }

    public String getGenCodeMode() {
        return genCodeMode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Returns false until setFirstTime(true) is called, since a boolean field starts as false.
     */
    public boolean isFirstTime() {
        return isFirstTime;
    }

    /**
     * Returns false until setSuccess(true) is called, so a newly built response does not report
     * success on its own.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCertServiceType(String certServiceType) {
        this.certServiceType = certServiceType;
    }

    /**
     * Keeps a reference to the caller's array, so later writes to that array show through getCode.
     */
    public void setCode(byte[] code) {
        this.code = code;
    }

    public void setCodeAutoRefreshMiliseconds(int codeAutoRefreshMiliseconds) {
        this.codeAutoRefreshMiliseconds = codeAutoRefreshMiliseconds;
    }

    public void setCodeManualRefreshMiliseconds(int codeManualRefreshMiliseconds) {
        this.codeManualRefreshMiliseconds = codeManualRefreshMiliseconds;
    }

    public void setErrIndicator(String errIndicator) {
        this.errIndicator = errIndicator;
    }

    public void setFirstTime(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    public void setGenCodeMode(String genCodeMode) {
        this.genCodeMode = genCodeMode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
