package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * The client's ack of one online message.
 */
public final class ProtoOnlineMsgAck extends PbBase {

    public Integer biz_type;
    public String msg_id;

    public ProtoOnlineMsgAck() {
    }

    public ProtoOnlineMsgAck(ProtoOnlineMsgAck other) {
        super(other);
    }
}
