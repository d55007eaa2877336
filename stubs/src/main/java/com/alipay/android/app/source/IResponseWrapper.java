/*
 * Stand-in for the pay engine's fetcher of a response from its server (the engine's network layer
 * is not rebuilt): fetch sends a request body with its content type and headers to a url for a
 * trade.
 */
package com.alipay.android.app.source;

import org.apache.http.Header;

import java.io.IOException;
import java.util.List;

public interface IResponseWrapper {
    Object fetch(byte[] body, String contentType, String url, List<Header> headers, int tid) throws IOException;
}
