package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;

/**
 * Answer to an image load: the outcome, the local path of the image and, when the request asked
 * for it, the image's bytes.
 */
public class APImageDownloadRsp {

    private APImageRetMsg retmsg;
    private String sourcePath;
    public byte[] imageData;
    public APMultimediaTaskModel taskModel;

    public APImageRetMsg getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(APImageRetMsg retmsg) {
        this.retmsg = retmsg;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
