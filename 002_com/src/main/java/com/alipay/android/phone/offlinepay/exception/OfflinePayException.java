/*
 * Unchecked exception carrying an error indicator plus optional tips and detail text. Constructors
 * that take a detail message build the exception message as detail, colon, indicator.
 */
package com.alipay.android.phone.offlinepay.exception;

public class OfflinePayException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    //错误码
    private String errorIndicator;

    //提示信息
    private String tipsMsg;

    //详细信息
    private String detailInfo;

    /**
     * The message is the indicator alone; tips and detail stay null.
     */
    public OfflinePayException(String errorIndicator) {
        super(errorIndicator);
        this.errorIndicator = errorIndicator;
    }

    public OfflinePayException(String errorIndicator, String detailErrorMsg) {
        // For example, detail "timeout" and indicator "E01" give the message "timeout:E01"; a null
        // detail yields "null:E01".
        super(detailErrorMsg + ":" + errorIndicator);
        this.errorIndicator = errorIndicator;
        this.detailInfo = detailErrorMsg;
    }

    /**
     * The cause is kept, but detailInfo stays null.
     */
    public OfflinePayException(String errorIndicator, Throwable throwable) {
        super(errorIndicator, throwable);
        this.errorIndicator = errorIndicator;
    }

    /**
     * Only constructor that sets tipsMsg; otherwise it is set through setTipsMsg.
     */
    public OfflinePayException(String errorIndicator, String tipsMsg, String detailErrorMsg) {
        super(detailErrorMsg + ":" + errorIndicator);
        this.errorIndicator = errorIndicator;
        this.tipsMsg = tipsMsg;
        this.detailInfo = detailErrorMsg;
    }

    public OfflinePayException(String errorIndicator, String detailErrorMsg, Throwable cause) {
        super(detailErrorMsg + ":" + errorIndicator, cause);
        this.errorIndicator = errorIndicator;
        this.detailInfo = detailErrorMsg;
    }

    public String getErrorIndicator() {
        return errorIndicator;
    }

    public String getTipsMsg() {
        return tipsMsg;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    /**
     * Changing the indicator later does not change getMessage, which was fixed at construction.
     */
    public void setErrorIndicator(String errorIndicator) {
        this.errorIndicator = errorIndicator;
    }

    public void setTipsMsg(String tipsMsg) {
        this.tipsMsg = tipsMsg;
    }

}
