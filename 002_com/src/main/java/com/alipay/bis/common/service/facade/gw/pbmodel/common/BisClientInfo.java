package com.alipay.bis.common.service.facade.gw.pbmodel.common;

import com.squareup.wire.Message;

/**
 * Protobuf form of the client that sends a behaviour log.
 */
public final class BisClientInfo extends Message {

    public String clientVer;
    public String model;
    public String os;
    public String osVer;

    public BisClientInfo() {
    }
}
