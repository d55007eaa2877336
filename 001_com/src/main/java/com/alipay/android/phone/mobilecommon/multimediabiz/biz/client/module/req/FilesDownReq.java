package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.io.InputProgressListener;

import java.net.HttpURLConnection;

/**
 * A download of one or more files of the media server, by their ids joined with ",". A range
 * above 0 asks for the file from that byte on, to go on with an earlier, broken download.
 */
public class FilesDownReq {
    private final String fileIds;
    private long range;
    private volatile InputProgressListener inputProgressListener;
    private volatile HttpURLConnection connection;
    private volatile boolean aborted;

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

    /** The connection the request runs on, set by the client once it is open. */
    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
        if (aborted && connection != null) {
            connection.disconnect();
        }
    }

    public boolean isAborted() {
        return aborted;
    }

    /** Stops the request: its connection is closed, so a read in progress fails. */
    public void abort() {
        aborted = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }
}
