package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * A message for a client that is online: one oplog of one biz.
 */
public final class ProtoOnlineMsg extends PbBase {

    public Integer biz_type;
    public String biz_name;
    public Boolean multi_device;
    public Boolean persistent_biz;
    public ProtoOplog oplog;

    public ProtoOnlineMsg() {
    }

    public ProtoOnlineMsg(ProtoOnlineMsg other) {
        super(other);
    }
}
