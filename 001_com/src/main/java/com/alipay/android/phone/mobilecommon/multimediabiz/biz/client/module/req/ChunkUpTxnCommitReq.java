package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

/**
 * Ends a chunked upload whose chunks have all been sent: the server joins them into the file.
 */
public class ChunkUpTxnCommitReq extends BaseReq {
    private final String fileId;

    public ChunkUpTxnCommitReq(String fileId) {
        this.fileId = fileId;
    }

    public String getFileId() {
        return fileId;
    }
}
