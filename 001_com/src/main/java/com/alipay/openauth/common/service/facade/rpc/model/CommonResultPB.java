package com.alipay.openauth.common.service.facade.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The outcome of a call, with resultDetail saying why it failed.
 */
public final class CommonResultPB extends Message {
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTDETAIL = 2;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String resultCode;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultDetail;

    public CommonResultPB() {
    }
}
