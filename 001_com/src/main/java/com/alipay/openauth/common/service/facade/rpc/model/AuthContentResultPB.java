package com.alipay.openauth.common.service.facade.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * What the consent dialog shows: the app's name, one line of text for each piece of information
 * asked for, and the agreements the user accepts with it.
 */
public final class AuthContentResultPB extends Message {
    public static final int TAG_APPNAME = 1;
    public static final int TAG_AUTHTEXT = 2;
    public static final int TAG_AGREEMENTS = 3;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String appName;

    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.STRING)
    public List<String> authText;

    @ProtoField(label = Message.Label.REPEATED, messageType = AuthAgreementModelPB.class, tag = 3)
    public List<AuthAgreementModelPB> agreements;

    public AuthContentResultPB() {
    }
}
