// Stand-in for the WeChat share SDK's request base (not served by any registry under this package).
// Only the field the project sets: a, the transaction tag.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String a;
}
