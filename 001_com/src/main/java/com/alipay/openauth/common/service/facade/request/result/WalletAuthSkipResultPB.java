package com.alipay.openauth.common.service.facade.request.result;

import com.alipay.openauth.common.service.facade.rpc.model.AuthContentResultPB;
import com.alipay.openauth.common.service.facade.rpc.model.CommonResultPB;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The answer to a skip-auth lookup: when canSkipAuth is true, authExecuteResult already holds the
 * grant; otherwise authContentResult is what the consent dialog shows.
 */
public final class WalletAuthSkipResultPB extends Message {
    public static final int TAG_ISSUCCESS = 1;
    public static final int TAG_ERRORCODE = 2;
    public static final int TAG_RESULT = 3;
    public static final int TAG_CANSKIPAUTH = 4;
    public static final int TAG_AUTHEXECUTERESULT = 5;
    public static final int TAG_AUTHCONTENTRESULT = 6;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean isSuccess;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String errorCode;

    @ProtoField(tag = 3)
    public CommonResultPB result;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public Boolean canSkipAuth;

    @ProtoField(tag = 5)
    public WalletAuthExecuteResultPB authExecuteResult;

    @ProtoField(tag = 6)
    public AuthContentResultPB authContentResult;

    public WalletAuthSkipResultPB() {
    }
}
