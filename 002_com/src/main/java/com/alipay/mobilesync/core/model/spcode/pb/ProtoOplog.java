package com.alipay.mobilesync.core.model.spcode.pb;

import okio.ByteString;


/**
 * One record of a business in a sync packet: its key, payload and delivery flags.
 */
public final class ProtoOplog extends PbBase {

    public Long mk;
    public String payload;
    public ByteString binary_payload;
    public String push_data;
    public Integer st;
    public Integer sc;
    public Long mct;
    public String m_id;
    public String biz_id;
    public String app_id;
    public String ext;

    public ProtoOplog() {
    }

    public ProtoOplog(ProtoOplog other) {
        super(other);
    }
}
