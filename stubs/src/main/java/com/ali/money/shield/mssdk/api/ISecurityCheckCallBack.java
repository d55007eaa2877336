// Stand-in for the mobile-security SDK's (mssdk) public check callback (outside SDK, not served
// here). Holds only the member the project calls; its arguments mirror the internal
// common.bean.ISecurityCheckCallBack that SecurityManager forwards.
package com.ali.money.shield.mssdk.api;

public interface ISecurityCheckCallBack {
    void onResult(int result, String detailMessage, String targetApks);
}
