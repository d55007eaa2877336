package com.alipay.bis.common.service.facade.gw.pbmodel.common;

import com.squareup.wire.Message;

/**
 * Protobuf form of one task of a behaviour log.
 */
public final class BisBehavTask extends Message {

    public String name;
    public String idx;
    public Integer dur;
    public Integer quality;
    public String extInfo;

    public BisBehavTask() {
    }
}
