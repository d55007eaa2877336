/*
 * Response base with a status code defaulting to 101 and a message, reachable both as public
 * fields and through getters and setters; it does not implement Serializable.
 */
package com.alipay.mobileprod.core.model.ccb;

public class BaseRespVO {
	
    /**
     * 状态码
     */
    public int    resultStatus = 101;
    /**
     * 消息
     */
    public String memo;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
