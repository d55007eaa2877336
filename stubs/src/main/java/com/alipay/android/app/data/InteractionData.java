/*
 * Stand-in for the pay engine's data of one exchange with its server (the engine's network layer
 * is not rebuilt): the headers it holds; none are set here.
 */
package com.alipay.android.app.data;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class InteractionData {
    private final List<Header> headers = new ArrayList<Header>();

    public List<Header> getHeaders() {
        return headers;
    }
}
