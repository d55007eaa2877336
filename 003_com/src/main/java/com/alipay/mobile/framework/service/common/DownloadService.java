/*
 * Abstract download service. Callers add a download either by id, url, header list and transport
 * callback, or by a DownloadRequest, and get back a Future for the work.
 */
package com.alipay.mobile.framework.service.common;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.framework.service.CommonService;

import java.util.ArrayList;
import java.util.concurrent.Future;

import org.apache.http.Header;

public abstract class DownloadService extends CommonService {
    public DownloadService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Deprecated in favour of the DownloadRequest overload.
     */
    @Deprecated
    public abstract Future<?> addDownload(String id, String url, ArrayList<Header> headerList, TransportCallback callback);

    public abstract Future<?> addDownload(DownloadRequest request);
}
