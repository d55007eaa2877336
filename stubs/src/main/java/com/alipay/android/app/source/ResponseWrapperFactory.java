/*
 * Stand-in for the pay engine's choice of a fetcher by url (the engine's network layer and the
 * cashier server are not rebuilt): every fetcher it hands out sends nothing and fails with an
 * IOException.
 */
package com.alipay.android.app.source;

import org.apache.http.Header;

import java.io.IOException;
import java.util.List;

public class ResponseWrapperFactory {
    public static IResponseWrapper getWrapper(String url) {
        return new IResponseWrapper() {
            @Override
            public Object fetch(byte[] body, String contentType, String url, List<Header> headers, int tid) throws IOException {
                throw new IOException("the pay engine's network layer is not here: nothing sent to " + url);
            }
        };
    }
}
