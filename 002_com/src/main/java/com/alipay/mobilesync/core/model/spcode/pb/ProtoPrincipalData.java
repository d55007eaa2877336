package com.alipay.mobilesync.core.model.spcode.pb;

import java.util.List;

/**
 * The sync data of one principal (a user or the device).
 */
public final class ProtoPrincipalData extends PbBase {

    public Integer principal_id_type;
    public String principal_id;
    public Boolean not_check_principal;
    public List<ProtoBizSyncData> biz_sync_data;

    public ProtoPrincipalData() {
    }

    public ProtoPrincipalData(ProtoPrincipalData other) {
        super(other);
    }
}
