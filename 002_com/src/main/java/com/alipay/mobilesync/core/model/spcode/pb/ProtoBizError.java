package com.alipay.mobilesync.core.model.spcode.pb;

/**
 * A biz whose sync data the client could not handle, with the sync key it still holds.
 */
public final class ProtoBizError extends PbBase {

    public String biz_type;
    public Long sync_key;
    public String error;
    public String error_code;

    public ProtoBizError() {
    }

    public ProtoBizError(ProtoBizError other) {
        super(other);
    }
}
