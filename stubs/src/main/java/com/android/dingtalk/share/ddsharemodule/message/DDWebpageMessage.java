// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule), which no registry
// serves. A web page to share.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDWebpageMessage implements DDMediaMessage.IMediaObject {
    public String mUrl;
}
