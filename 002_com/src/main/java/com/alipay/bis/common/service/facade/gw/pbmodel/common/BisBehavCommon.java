package com.alipay.bis.common.service.facade.gw.pbmodel.common;

import com.squareup.wire.Message;

/**
 * Protobuf form of the common part of a behaviour log: invoke type, retry and time.
 */
public final class BisBehavCommon extends Message {

    public String invtp;
    public String retry;
    public String tm;

    public BisBehavCommon() {
    }
}
