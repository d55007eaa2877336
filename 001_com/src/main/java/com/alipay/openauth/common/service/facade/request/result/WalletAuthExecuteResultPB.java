package com.alipay.openauth.common.service.facade.request.result;

import com.alipay.openauth.common.service.facade.request.MapStringString;
import com.alipay.openauth.common.service.facade.rpc.model.CommonResultPB;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * The answer to an auth request: the auth code, the scopes granted, and the scopes refused with
 * the reason for each (scope to reason in errorScopes).
 */
public final class WalletAuthExecuteResultPB extends Message {
    public static final int TAG_ISSUCCESS = 1;
    public static final int TAG_ERRORCODE = 2;
    public static final int TAG_RESULT = 3;
    public static final int TAG_AUTHCODE = 4;
    public static final int TAG_SUCCESSSCOPES = 5;
    public static final int TAG_ERRORSCOPES = 6;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean isSuccess;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String errorCode;

    @ProtoField(tag = 3)
    public CommonResultPB result;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String authCode;

    @ProtoField(label = Message.Label.REPEATED, tag = 5, type = Message.Datatype.STRING)
    public List<String> successScopes;

    @ProtoField(tag = 6)
    public MapStringString errorScopes;

    public WalletAuthExecuteResultPB() {
    }
}
