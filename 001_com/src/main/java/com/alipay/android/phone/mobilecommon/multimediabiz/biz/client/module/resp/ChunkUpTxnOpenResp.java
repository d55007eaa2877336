package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

/**
 * The answer to the opening of a chunked upload: the file's id, its status and its count of chunks.
 */
public class ChunkUpTxnOpenResp extends BaseResp {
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
