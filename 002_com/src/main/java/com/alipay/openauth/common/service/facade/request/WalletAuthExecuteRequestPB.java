package com.alipay.openauth.common.service.facade.request;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Asks to grant the scopes in scopeNicks to the app appId, for the page at currentPageUrl.
 */
public final class WalletAuthExecuteRequestPB extends Message {
    public static final int TAG_FROMSYSTEM = 1;
    public static final int TAG_APPID = 2;
    public static final int TAG_SCOPENICKS = 3;
    public static final int TAG_STATE = 4;
    public static final int TAG_CURRENTPAGEURL = 5;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String fromSystem;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String appId;

    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.STRING)
    public List<String> scopeNicks;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String state;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String currentPageUrl;

    public WalletAuthExecuteRequestPB() {
    }
}
