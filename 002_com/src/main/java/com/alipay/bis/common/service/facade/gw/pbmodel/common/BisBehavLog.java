package com.alipay.bis.common.service.facade.gw.pbmodel.common;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Protobuf form of the behaviour log sent with a biometric upload.
 */
public final class BisBehavLog extends Message {

    public BisClientInfo clientInfo;
    public BisBehavToken behavToken;
    public BisBehavCommon behavCommon;
    public List<BisBehavTask> behavTask;

    public BisBehavLog() {
    }
}
