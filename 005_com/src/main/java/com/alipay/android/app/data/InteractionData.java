package com.alipay.android.app.data;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of one exchange with the cashier server: the headers it carries.
 */
public class InteractionData {
    private final List<Header> headers = new ArrayList<Header>();

    public List<Header> getHeaders() {
        return headers;
    }
}
