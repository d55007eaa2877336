/*
 * Models a request as Wire fields under tags 1 to 6: one int64 id, four strings and a nested
 * MapStringString. The copy constructor and fillTagValue write the same fields. equals and
 * hashCode read all six of them. The nested extInfos takes part in both through its own equals and
 * hashCode, and the combined hash is cached in the inherited hashCode field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * feedback request for a space.
 */
public final class SpaceFeedbackPbReqPB extends Message {

    public static final int TAG_SPACEOBJECTID = 1;
    public static final int TAG_BEHAVIOR = 2;
    public static final int TAG_USERID = 3;
    public static final int TAG_MRPRULEID = 4;
    public static final int TAG_SPACECODE = 5;
    public static final int TAG_EXTINFOS = 6;
    /**
     * space object id
     */
    @ProtoField(tag = 1, type = Message$Datatype.INT64)
    public Long spaceObjectId;
    /**
     * feedback behavior
     */
    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public String behavior;
    /**
     * the behavior user
     */
    @ProtoField(tag = 3, type = Message$Datatype.STRING)
    public String userId;
    /**
     * mrp rule id
     */
    @ProtoField(tag = 4, type = Message$Datatype.STRING)
    public String mrpRuleId;
    /**
     * space code
     */
    @ProtoField(tag = 5, type = Message$Datatype.STRING)
    public String spaceCode;
    /**
     * extension for feedback
     */
    @ProtoField(tag = 6)
    public MapStringString extInfos;

    public SpaceFeedbackPbReqPB() {
    }

    /**
     * Only the extInfos reference is copied, not the map. Both requests then share one
     * MapStringString, so changing its entries field affects both, including hashes that neither
     * has cached yet.
     */
    public SpaceFeedbackPbReqPB(SpaceFeedbackPbReqPB other) {
        super();
        if (other == null) {
            return;
        }
        this.spaceObjectId = other.spaceObjectId;
        this.behavior = other.behavior;
        this.userId = other.userId;
        this.mrpRuleId = other.mrpRuleId;
        this.spaceCode = other.spaceCode;
        this.extInfos = other.extInfos;
    }

    /**
     * Casts value to the field's type, so tag 6 needs a MapStringString and a wrong type throws
     * ClassCastException. Tags outside 1 to 6 fall through without any change.
     */
    public final SpaceFeedbackPbReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.spaceObjectId = (Long) value;
                break;
            case 2:
                this.behavior = (String) value;
                break;
            case 3:
                this.userId = (String) value;
                break;
            case 4:
                this.mrpRuleId = (String) value;
                break;
            case 5:
                this.spaceCode = (String) value;
                break;
            case 6:
                this.extInfos = (MapStringString) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SpaceFeedbackPbReqPB)) {
            return false;
        }
        SpaceFeedbackPbReqPB other = (SpaceFeedbackPbReqPB) object;
        return equals(this.spaceObjectId, other.spaceObjectId)
                && equals(this.behavior, other.behavior)
                && equals(this.userId, other.userId)
                && equals(this.mrpRuleId, other.mrpRuleId)
                && equals(this.spaceCode, other.spaceCode)
                && equals(this.extInfos, other.extInfos);
    }

    @Override
    public final int hashCode() {
        // The cache is kept only when the result is nonzero, and a field changed after caching is
        // not reflected. For example, with only spaceObjectId = 1 set, the steps give 1, 37, 1369,
        // 50653, 1874161 and 69343957. With only extInfos set to a map whose entries are null, the
        // result is 1, taken from MapStringString.hashCode.
        int result = this.hashCode;
        if (result == 0) {
            result = this.spaceObjectId != null ? this.spaceObjectId.hashCode() : 0;
            result = result * 37 + (this.behavior != null ? this.behavior.hashCode() : 0);
            result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            result = result * 37 + (this.mrpRuleId != null ? this.mrpRuleId.hashCode() : 0);
            result = result * 37 + (this.spaceCode != null ? this.spaceCode.hashCode() : 0);
            result = result * 37 + (this.extInfos != null ? this.extInfos.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * The constructors do not apply these defaults, and extInfos has no default at all. Unset
     * fields therefore stay null.
     */
    public static final Long DEFAULT_SPACEOBJECTID = 0L;
    public static final String DEFAULT_BEHAVIOR = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_MRPRULEID = "";
    public static final String DEFAULT_SPACECODE = "";

}
