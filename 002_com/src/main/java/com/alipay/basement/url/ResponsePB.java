package com.alipay.basement.url;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer of the url-shortening RPC: whether it succeeded and the short url it issued.
 */
public final class ResponsePB extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    @ProtoField(tag = 2)
    public ResultPB result;

    public ResponsePB() {
    }
}
