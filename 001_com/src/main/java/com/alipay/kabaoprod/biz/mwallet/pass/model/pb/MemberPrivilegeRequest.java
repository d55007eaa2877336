/*
 * Holds four optional string fields as a Wire protobuf message, under tags 1 to 4. Values arrive
 * through direct field writes, the copy constructor, or fillTagValue keyed by the tag numbers in
 * the TAG_ constants, which match the @ProtoField tags and the switch cases. hashCode and equals
 * both walk the same four fields in the same order, so a new field has to be added to each of
 * these places.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MemberPrivilegeRequest extends Message {

    /**
     * Fields start as null; neither constructor here applies these DEFAULT_ values.
     */
    public static final String DEFAULT_PASSID = "";

    public static final String DEFAULT_SOURCE = "";

    public static final String DEFAULT_TEMPLATEID = "";

    public static final String DEFAULT_PARTNERID = "";

    public static final int TAG_PASSID = 1;

    public static final int TAG_SOURCE = 2;

    public static final int TAG_TEMPLATEID = 3;

    public static final int TAG_PARTNERID = 4;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String passId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String source;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String templateId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String partnerId;

    public MemberPrivilegeRequest() {
    }

    public MemberPrivilegeRequest(MemberPrivilegeRequest source) {
        super();
        // A null source leaves every field null, the same state the no-argument constructor gives.
        if (source == null)
            return;
        this.passId = source.passId;
        // The parameter named source hides the field of that name, so source.source reads the
        // other message's field while this.source is the one written.
        this.source = source.source;
        this.templateId = source.templateId;
        this.partnerId = source.partnerId;
    }

    /**
     * Sends the value to the field whose wire tag matches and returns this for chaining; an
     * unknown tag changes nothing, and a value that is not a String throws ClassCastException.
     */
    public final MemberPrivilegeRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.passId = (value == null ? null : (String) value);
                break;
            case 2:
                this.source = (value == null ? null : (String) value);
                break;
            case 3:
                this.templateId = (value == null ? null : (String) value);
                break;
            case 4:
                this.partnerId = (value == null ? null : (String) value);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; e.g.
        // with only passId set to "a" (hash 97), the hash is 97*37*37*37 = 4913341, while all-null
        // fields give 0 and so are worked out again on each call.
        if (result == 0) {
            result = (this.passId != null ? this.passId.hashCode() : 0);
            result = result * 37 + (this.source != null ? this.source.hashCode() : 0);
            result = result * 37 + (this.templateId != null ? this.templateId.hashCode() : 0);
            result = result * 37 + (this.partnerId != null ? this.partnerId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        // The instanceof test also turns away null, so equals(null) returns false.
        if (!(obj instanceof MemberPrivilegeRequest))
            return false;
        MemberPrivilegeRequest other = (MemberPrivilegeRequest) obj;
        if (!(equals(this.passId, other.passId)))
            return false;
        if (!(equals(this.source, other.source)))
            return false;
        if (!(equals(this.templateId, other.templateId)))
            return false;
        if (!(equals(this.partnerId, other.partnerId)))
            return false;
        return true;
    }
}
