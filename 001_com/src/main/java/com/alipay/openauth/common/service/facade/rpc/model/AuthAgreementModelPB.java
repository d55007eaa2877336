package com.alipay.openauth.common.service.facade.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * An agreement shown under the auth content: its name, and the link that opens its text.
 */
public final class AuthAgreementModelPB extends Message {
    public static final int TAG_NAME = 1;
    public static final int TAG_LINK = 2;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String link;

    public AuthAgreementModelPB() {
    }
}
