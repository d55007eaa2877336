package com.alipay.android.phone.mobilecommon.multimedia.file.data;

/**
 * Answer to a file upload: the request it answers (its cloud id is set once the file is up), the
 * return code (0 is success), the message and the trace id of the transfer.
 */
public class APFileUploadRsp extends APFileRsp {

    private APFileReq fileReq;

    public APFileReq getFileReq() {
        return fileReq;
    }

    public void setFileReq(APFileReq fileReq) {
        this.fileReq = fileReq;
    }
}
