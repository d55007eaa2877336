/*
 * Models a protobuf reply with a success flag, an integer result code, a description and a
 * repeated list of LiveInfo entries, bound to tags 1 to 4 by Wire's ProtoField annotations. The
 * public fields are nullable and can be assigned directly, copied by the copy constructor, or set
 * one tag at a time through fillTagValue. hashCode stores its result in the inherited hashCode
 * field, so every field should be set before the first hash is taken.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetLiveListResp extends Message {
    public static final List<LiveInfo> DEFAULT_LIVEINFOS;
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_LIVEINFOS = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    @ProtoField(label = Label.REPEATED, tag = 4)
    public List<LiveInfo> liveInfos;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    static {
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_RESULTCODE = Integer.valueOf(0);
        // Collections.emptyList is immutable, so nothing can be added to this default list.
        DEFAULT_LIVEINFOS = Collections.emptyList();
    }

    public GetLiveListResp() {
    }

    /**
     * A null argument leaves every field null; otherwise the scalars are assigned as they are and
     * the list goes through copyOf.
     */
    public GetLiveListResp(GetLiveListResp builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.liveInfos = copyOf(builder.liveInfos);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetLiveListResp)) {
            return false;
        }
        GetLiveListResp o = (GetLiveListResp) other;
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.liveInfos, o.liveInfos);
    }

    /**
     * Sets the field for the given tag and returns this, so calls can chain; a tag outside 1 to 4
     * changes nothing, and a value of the wrong type throws ClassCastException.
     */
    public final GetLiveListResp fillTagValue(int tagNumber, Object value) {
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
                this.liveInfos = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int result = this.hashCode;
        // Zero means no hash has been computed yet; because the list term is 1 when absent, even
        // an all-null message caches a nonzero hash.
        if (result == 0) {
            int hashCode;
            int hashCode2;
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
                i = this.resultDesc.hashCode();
            } else {
                i = 0;
            }
            // repeated fields hash to 1 when absent
            if (this.liveInfos != null) {
                i2 = this.liveInfos.hashCode();
            } else {
                i2 = 1;
            }
            // This equals success*37^3 + resultCode*37^2 + resultDesc*37 + liveInfos. Example:
            // with success true (hash 1231) and the rest null, the result is 1231*50653 + 1 =
            // 62353844.
            result = ((((hashCode2 + (hashCode * 37)) * 37) + i) * 37) + i2;
            this.hashCode = result;
        }
        return result;
    }
}
