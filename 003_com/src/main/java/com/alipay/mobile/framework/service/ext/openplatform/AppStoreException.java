/*
 * Checked exception that pairs an integer result status with a memo, both mutable through setters.
 * The memo is not passed to Exception, so getMessage returns null and callers must read getMemo
 * instead.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

public class AppStoreException extends Exception {
    public static final int REQUEST_ERROR = 0;
    public static final int RESPONSE_ERROR = 1;
    private static final long serialVersionUID = 1000011223400L;
    private int resultStatus;

    private String memo;

    /**
     * resultStatus is expected to be one of REQUEST_ERROR or RESPONSE_ERROR above
     */
    public AppStoreException(int resultStatus, String memo) {
        this.resultStatus = resultStatus;
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * There is no range check, so any int is stored.
     */
    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }
}
