// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule), which no registry
// serves. The request that carries a message to DingTalk.
package com.android.dingtalk.share.ddsharemodule.message;

public final class SendMessageToDD {
    public static class Req {
        public DDMediaMessage mMediaMessage;
    }
}
