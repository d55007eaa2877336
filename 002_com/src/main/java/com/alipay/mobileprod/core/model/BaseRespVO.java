/*
 * Serializable response base with a status int and a memo string, reachable both as public fields
 * and through getters and setters; toString prints both.
 */
package com.alipay.mobileprod.core.model;

import java.io.Serializable;

/**
 * 基础返回.
 */
public class BaseRespVO implements Serializable {
    /**
     * Starts at 101 and stays so unless a caller sets it.
     */
    public int resultStatus = 101;

    public String memo;


    public String getMemo() {
        return memo;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        return "BaseRespVO{" +
                "resultStatus=" + resultStatus +
                ", memo='" + memo + '\'' +
                '}';
    }
}
