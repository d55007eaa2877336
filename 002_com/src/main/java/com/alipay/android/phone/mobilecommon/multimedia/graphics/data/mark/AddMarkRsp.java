package com.alipay.android.phone.mobilecommon.multimedia.graphics.data.mark;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;

/**
 * The answer to putting a watermark on an uploaded image: how it went, and where the marked image
 * was cached.
 */
public class AddMarkRsp {
    private APImageRetMsg retmsg;
    private String path;

    public APImageRetMsg getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(APImageRetMsg retmsg) {
        this.retmsg = retmsg;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "AddMarkRsp{retmsg=" + retmsg + ", path=" + path + "}";
    }
}
