package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.io.InputProgressListener;

/**
 * A download of one or more files of the media server, by their ids joined with ",". A range
 * above 0 asks for the file from that byte on, to go on with an earlier, broken download.
 */
public class FilesDownReq extends BaseReq {
    private final String fileIds;
    private long range;
    private volatile InputProgressListener inputProgressListener;

    public FilesDownReq(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getFileIds() {
        return fileIds;
    }

    public long getRange() {
        return range;
    }

    public void setRange(long range) {
        this.range = range;
    }

    public InputProgressListener getInputProgressListener() {
        return inputProgressListener;
    }

    public void setInputProgressListener(InputProgressListener inputProgressListener) {
        this.inputProgressListener = inputProgressListener;
    }
}
