/*
 * Holds a result message as Wire fields under tags 1 to 6: a Boolean, two strings and three int64
 * values. An instance is built empty, copied field by field from another, or filled tag by tag
 * through fillTagValue. equals and hashCode then read all six fields, and the hash is cached in
 * the inherited hashCode field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class SpaceFeedbackResultPB extends Message {

    /**
     * Stays null until tag 1 is set, since DEFAULT_SUCCESS is never applied here. A reader must
     * therefore treat null separately from false.
     */
    @ProtoField(tag = 1, type = Message$Datatype.BOOL)
    public Boolean success;

    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public String resultCode;

    @ProtoField(tag = 3, type = Message$Datatype.STRING)
    public String resultDesc;

    // record id
    @ProtoField(tag = 4, type = Message$Datatype.INT64)
    public Long id;

    // user operation logId
    @ProtoField(tag = 5, type = Message$Datatype.INT64)
    public Long userOpLogId;

    // global operation logId
    @ProtoField(tag = 6, type = Message$Datatype.INT64)
    public Long globalOpLogId;

    public SpaceFeedbackResultPB() {
    }

    /**
     * Every field is an immutable boxed value or a String, so sharing them with other is harmless.
     * A null other leaves all fields null.
     */
    public SpaceFeedbackResultPB(SpaceFeedbackResultPB other) {
        super();
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
        this.id = other.id;
        this.userOpLogId = other.userOpLogId;
        this.globalOpLogId = other.globalOpLogId;
    }

    /**
     * Casts value to the field's type, and a mismatched type throws ClassCastException. Unknown
     * tags are ignored, and the same instance is returned for chaining.
     */
    public final SpaceFeedbackResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.id = (Long) value;
                break;
            case 5:
                this.userOpLogId = (Long) value;
                break;
            case 6:
                this.globalOpLogId = (Long) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SpaceFeedbackResultPB)) {
            return false;
        }
        SpaceFeedbackResultPB other = (SpaceFeedbackResultPB) object;
        // All six fields must match, so two results that differ only in one of the three Long
        // values are unequal.
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.id, other.id)
                && equals(this.userOpLogId, other.userOpLogId)
                && equals(this.globalOpLogId, other.globalOpLogId);
    }

    @Override
    public final int hashCode() {
        // For example, with only id = 5 set, the steps give 0, 0, 0, 5, 185 and 6845. A first
        // field of true contributes 1231 and false contributes 1237, while null contributes 0. An
        // all-null result hashes to 0 and is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 37 + (this.userOpLogId != null ? this.userOpLogId.hashCode() : 0);
            result = result * 37 + (this.globalOpLogId != null ? this.globalOpLogId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Neither constructor assigns these values, so they only document the defaults of the fields.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_USEROPLOGID = 0L;
    public static final Long DEFAULT_GLOBALOPLOGID = 0L;

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_ID = 4;
    public static final int TAG_USEROPLOGID = 5;
    public static final int TAG_GLOBALOPLOGID = 6;

}
