package com.alipay.basement.url;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The shortened url and the long url (target) it leads to.
 */
public final class ResultPB extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String url;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String target;

    public ResultPB() {
    }
}
