package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * Online messages for one principal.
 */
public final class ProtoSyncOpCode7001 extends PbBase {

    public Integer principal_id_type;
    public String principal_id;
    public Boolean not_check_principal;
    public List<ProtoOnlineMsg> msg_list;
    public Integer server_ip;

    public ProtoSyncOpCode7001() {
    }

    public ProtoSyncOpCode7001(ProtoSyncOpCode7001 other) {
        super(other);
    }
}
