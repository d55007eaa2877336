package com.alipay.android.phone.mobilecommon.multimedia.video.data;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

/**
 * Answer to a video (or video thumbnail) download: the file answer it was made from, plus the
 * full id of the video it belongs to.
 */
public class APVideoDownloadRsp extends APFileDownloadRsp {

    private String fullVideoId;

    public String getFullVideoId() {
        return fullVideoId;
    }

    public void setFullVideoId(String fullVideoId) {
        this.fullVideoId = fullVideoId;
    }

    /** Takes over the request, code, message and trace id of a file download's answer. */
    public void from(APFileDownloadRsp rsp) {
        if (rsp == null) {
            return;
        }
        setFileReq(rsp.getFileReq());
        setRetCode(rsp.getRetCode());
        setMsg(rsp.getMsg());
        setTraceId(rsp.getTraceId());
    }

    /** Takes over the code and message of a thumbnail (image) download's answer. */
    public void from(APImageDownloadRsp rsp) {
        if (rsp == null || rsp.getRetmsg() == null) {
            return;
        }
        if (rsp.getRetmsg().getCode() != null) {
            setRetCode(rsp.getRetmsg().getCode().value);
        }
        setMsg(rsp.getRetmsg().getMsg());
    }
}
