package com.alipay.bis.common.service.facade.gw.pbmodel.common;

import com.squareup.wire.Message;

/**
 * Protobuf form of the tokens a behaviour log is about.
 */
public final class BisBehavToken extends Message {

    public String apdid;
    public String appid;
    public String behid;
    public String bizid;
    public Integer sampleMode;
    public String token;
    public Integer type;
    public String uid;
    public String verifyid;
    public String vtoken;

    public BisBehavToken() {
    }
}
