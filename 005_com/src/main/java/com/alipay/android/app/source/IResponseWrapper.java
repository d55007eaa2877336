package com.alipay.android.app.source;

import org.apache.http.Header;

import java.io.IOException;
import java.util.List;

/**
 * A fetcher of a response from the cashier server: fetch sends a request body with its content
 * type and headers to a url for a trade.
 */
public interface IResponseWrapper {
    Object fetch(byte[] body, String contentType, String url, List<Header> headers, int tid) throws IOException;
}
