package com.alipay.basement.url;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request of the url-shortening RPC: the long url, the app it belongs to and the short domain
 * to issue it under.
 */
public final class RequestPB extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String app;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String url;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String domain;

    public RequestPB() {
    }
}
