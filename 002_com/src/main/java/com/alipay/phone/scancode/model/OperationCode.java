package com.alipay.phone.scancode.model;

/**
 * One action of a scanned operation code, as the code's bizData JSON array lists it: its type
 * ("app" opens a scheme, "webview" an H5 page, "web" the browser after a confirmation), the uri to
 * open, its description and its sort order.
 */
public class OperationCode {
    public String type;
    public String uri;
    public String desp;
    public String sort;
}
