// Stand-in for the WeChat share SDK's sign-in request (not served by any registry under this
// package). Only the fields the project sets.
package com.tencent.mm.sdk.openapi;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
