// Stand-in for the WeChat share SDK's send-message request (not served by any registry under this
// package). Only the fields the project sets: b the message, c the scene (0 chat, 1 moments).
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    public static class Req extends BaseReq {
        public WXMediaMessage b;
        public int c;
    }
}
