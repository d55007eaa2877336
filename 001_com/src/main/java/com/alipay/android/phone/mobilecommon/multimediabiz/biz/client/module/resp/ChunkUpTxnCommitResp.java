package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

/**
 * The answer to the end of a chunked upload: the joined file.
 */
public class ChunkUpTxnCommitResp extends BaseResp {
    private FileInfo fileInfo;

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    @Override
    public String toString() {
        return super.toString() + " " + fileInfo;
    }
}
