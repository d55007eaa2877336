package com.ali.money.shield.mssdk.api;

/**
 * Told the result of SecurityManager.checkDeviceRisk: the CheckResult code, its message and the
 * risky apps found.
 */
public interface ISecurityCheckCallBack {
    void onResult(int status, String tag, String reason);
}
