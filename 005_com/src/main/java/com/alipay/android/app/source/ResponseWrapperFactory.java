package com.alipay.android.app.source;

import android.text.TextUtils;

import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.http.HttpUrlResponse;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Hands out the fetcher of a url: a POST through the program's HTTP transport (HttpManager). The
 * fetch answers Object[]{map of start_time, end_time, content and, when the server sent it,
 * msp-gzip; the Msp-Param headers; the HTTP status code}; a failed one throws an IOException.
 */
public class ResponseWrapperFactory {
    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream;binary/octet-stream";

    private static HttpManager httpManager;

    private static synchronized HttpManager getHttpManager() {
        if (httpManager == null) {
            httpManager = new HttpManager(MspContextUtil.getContext());
        }
        return httpManager;
    }

    public static IResponseWrapper getWrapper(String url) {
        return new IResponseWrapper() {
            @Override
            public Object fetch(byte[] body, String contentType, String url, List<Header> headers, int tid) throws IOException {
                HttpUrlRequest request = new HttpUrlRequest(url);
                request.setRequestMethod("POST");
                if (body != null && body.length > 0) {
                    request.setReqData(body);
                    request.setContentType(TextUtils.isEmpty(contentType) ? DEFAULT_CONTENT_TYPE : contentType);
                }
                if (headers != null) {
                    for (Header header : headers) {
                        request.addHeader(header);
                    }
                }
                Map<String, String> result = new HashMap<String, String>();
                result.put("start_time", String.valueOf(System.currentTimeMillis()));
                HttpUrlResponse response;
                try {
                    response = (HttpUrlResponse) getHttpManager().execute(request).get();
                } catch (ExecutionException e) {
                    throw new IOException("request failed tid=" + tid + ",url=" + url, e.getCause());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("request interrupted tid=" + tid + ",url=" + url, e);
                }
                result.put("end_time", String.valueOf(System.currentTimeMillis()));
                byte[] data = response.getResData();
                result.put("content", data == null ? "" : new String(data, "UTF-8"));
                String gzip = response.getHeader().getHead("msp-gzip");
                if (gzip != null) {
                    result.put("msp-gzip", gzip);
                }
                List<Header> mspParams = new ArrayList<Header>();
                List<String> values = response.getHeader().getHeaders().get("Msp-Param");
                if (values != null) {
                    for (String value : values) {
                        mspParams.add(new BasicHeader("Msp-Param", value));
                    }
                }
                LogUtils.record(4, "ResponseWrapperFactory", "fetched tid=" + tid + ",code=" + response.getCode());
                return new Object[]{result, mspParams.toArray(new Header[mspParams.size()]), response.getCode()};
            }
        };
    }
}
