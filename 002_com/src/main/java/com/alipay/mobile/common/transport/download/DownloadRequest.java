package com.alipay.mobile.common.transport.download;

import com.alipay.mobile.common.transport.http.HttpUrlRequest;

/**
 * A file to fetch: its URL and the local path to write it to.
 */
public class DownloadRequest extends HttpUrlRequest {

    private String path;

    /**
     * An urgent download is one the user is waiting for, not a pre-download.
     */
    private boolean urgentResource;

    public DownloadRequest(String url) {
        super(url);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrgentResource(boolean urgentResource) {
        this.urgentResource = urgentResource;
    }
}
