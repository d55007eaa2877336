/*
 * Models a protobuf reply with a success flag, a result code, a description, an isClose flag and a
 * repeated list of ReplayLog entries at tags 1 to 5. Instances are built field by field, through
 * the copy constructor, or through fillTagValue keyed by tag number. equals and hashCode walk the
 * fields in tag order. hashCode caches its value in the inherited hashCode field, so all fields
 * should be set before the first call.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetReplayLogResp extends Message {
    public static final Boolean DEFAULT_ISCLOSE;
    public static final List<ReplayLog> DEFAULT_REPLAYLOGS;
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS;
    /**
     * isClose sits at tag 4 and replayLogs at tag 5; equals, hashCode and fillTagValue follow this
     * tag order, not the alphabetical order of the field declarations.
     */
    public static final int TAG_ISCLOSE = 4;
    public static final int TAG_REPLAYLOGS = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public Boolean isClose;
    @ProtoField(label = Label.REPEATED, tag = 5)
    public List<ReplayLog> replayLogs;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    static {
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_RESULTCODE = Integer.valueOf(0);
        DEFAULT_ISCLOSE = Boolean.valueOf(false);
        DEFAULT_REPLAYLOGS = Collections.emptyList();
    }

    public GetReplayLogResp() {
    }

    /**
     * With a null argument every field stays null; otherwise the four scalars are assigned
     * directly and replayLogs is passed through copyOf.
     */
    public GetReplayLogResp(GetReplayLogResp builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.isClose = builder.isClose;
            this.replayLogs = copyOf(builder.replayLogs);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetReplayLogResp)) {
            return false;
        }
        GetReplayLogResp o = (GetReplayLogResp) other;
        // Compares in tag order and stops at the first field that differs.
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.isClose, o.isClose) && equals(this.replayLogs, o.replayLogs);
    }

    /**
     * Assigns the field matching tagNumber and returns this; unknown tags are ignored, and a value
     * of the wrong class fails at the cast with ClassCastException.
     */
    public final GetReplayLogResp fillTagValue(int tagNumber, Object value) {
        switch (tagNumber) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (Integer) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.isClose = (Boolean) value;
                break;
            case 5:
                this.replayLogs = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i;
        int result = this.hashCode;
        // A stored 0 means there is no hash yet; the replayLogs term is 1 when null, so an
        // all-null instance hashes to 1 and the cached value is kept.
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3;
            int hashCode4;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            if (this.resultCode != null) {
                hashCode2 = this.resultCode.hashCode();
            } else {
                hashCode2 = 0;
            }
            if (this.resultDesc != null) {
                hashCode3 = this.resultDesc.hashCode();
            } else {
                hashCode3 = 0;
            }
            if (this.isClose != null) {
                hashCode4 = this.isClose.hashCode();
            } else {
                hashCode4 = 0;
            }
            // repeated fields hash to 1 when absent
            if (this.replayLogs != null) {
                i = this.replayLogs.hashCode();
            } else {
                i = 1;
            }
            // This expands to success*37^4 + resultCode*37^3 + resultDesc*37^2 + isClose*37 +
            // replayLogs. Example: with only isClose set to false (hash 1237), the result is
            // 1237*37 + 1 = 45770.
            result = ((((hashCode4 + (((hashCode3 + (((hashCode2 + (hashCode * 37)) * 37)) * 37)) * 37)) * 37) + i));
            this.hashCode = result;
        }
        return result;
    }
}
