package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * Self-test probe from the server: the probe's id, the principal it is meant for, the server
 * that sent it (server_ip as an integer) and whether a 2010 answer is wanted.
 */
public final class ProtoSyncOpCode2009 extends PbBase {

    public String msg_id;
    public Integer principal_id_type;
    public String principal_id;
    public Integer server_ip;
    public Boolean need_ack;

    public ProtoSyncOpCode2009() {
    }

    public ProtoSyncOpCode2009(ProtoSyncOpCode2009 other) {
        super(other);
    }
}
