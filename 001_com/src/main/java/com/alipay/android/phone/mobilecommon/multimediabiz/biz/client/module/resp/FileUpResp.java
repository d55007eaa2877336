package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

/**
 * The answer to a whole-file upload: the stored file, and whether the server had it already (rapid:
 * nothing was stored anew).
 */
public class FileUpResp extends BaseResp {
    private FileInfo fileInfo;
    private boolean rapid;

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public boolean isRapid() {
        return rapid;
    }

    public void setRapid(boolean rapid) {
        this.rapid = rapid;
    }

    @Override
    public String toString() {
        return super.toString() + " " + fileInfo;
    }
}
