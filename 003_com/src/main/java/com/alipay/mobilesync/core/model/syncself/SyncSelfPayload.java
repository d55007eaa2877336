/*
 * Wire protobuf message with a required INT32 action (field 1) and an optional stat_info
 * submessage (field 2), both as public fields set directly.
 */
package com.alipay.mobilesync.core.model.syncself;

import com.alipay.mobilesync.core.model.spcode.pb.PbBase;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

@SuppressWarnings("serial")
public final class SyncSelfPayload extends PbBase {

    /**
     * The tag numbers match the ProtoField annotations below, so wire field 1 is action and field
     * 2 is stat_info.
     */
    public static final int TAG_ACTION = 1;
    public static final int TAG_STAT_INFO = 2;
    public static final Integer DEFAULT_ACTION = Integer.valueOf(0);
    /** 消息行为 */
    @ProtoField(tag = TAG_ACTION, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public Integer action;
    @ProtoField(tag = TAG_STAT_INFO)
    public SyncSelfStatInfo stat_info;

    public SyncSelfPayload() {

    }

    public SyncSelfPayload(SyncSelfPayload src) {
        super(src);
    }
}
