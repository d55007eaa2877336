package com.ali.money.shield.mssdk.common.bean;

/**
 * result and detailMessage mirror the fields of CheckResult.
 */
public interface ISecurityCheckCallBack {
    /**
     * security check async mode result callback listener
     */
    public void onResult(int result, String detailMessage, String targetApks);
}
