/*
 * Carries a reply as a Wire protobuf message: a success flag, three result strings, a pass id
 * string and a repeated list of PrivilegeInfo elements, under tags 1 to 6. As in the request type,
 * fields are filled by direct writes, the copy constructor or fillTagValue, and read back by
 * equals and hashCode, which both visit the six fields in the same order. The list is the only
 * field that goes through the base class list helpers instead of plain assignment.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MemberPrivilegeResult extends Message {

    /**
     * Unset fields stay null; neither constructor applies these DEFAULT_ values, the empty list
     * included.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_RESULTVIEW = "";

    public static final String DEFAULT_PASSID = "";

    public static final List<PrivilegeInfo> DEFAULT_PRIVILEGES = Collections.emptyList();

    public static final int TAG_SUCCESS = 1;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTDESC = 3;

    public static final int TAG_RESULTVIEW = 4;

    public static final int TAG_PASSID = 5;

    public static final int TAG_PRIVILEGES = 6;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String resultView;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String passId;

    /**
     * Repeated field holding PrivilegeInfo messages; it stays null until set.
     */
    @ProtoField(tag = 6, label = Message.Label.REPEATED)
    public List<PrivilegeInfo> privileges;

    public MemberPrivilegeResult() {
    }

    public MemberPrivilegeResult(MemberPrivilegeResult source) {
        super();
        // A null source leaves all six fields null.
        if (source == null)
            return;
        this.success = source.success;
        this.resultCode = source.resultCode;
        this.resultDesc = source.resultDesc;
        this.resultView = source.resultView;
        this.passId = source.passId;
        // The five scalar fields are assigned directly, but the list goes through the inherited
        // copyOf helper.
        this.privileges = copyOf(source.privileges);
    }

    /**
     * Sends the value to the field with the matching tag and returns this; an unknown tag is
     * ignored, and a value of the wrong type throws ClassCastException.
     */
    public final MemberPrivilegeResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (value == null ? null : (Boolean) value);
                break;
            case 2:
                this.resultCode = (value == null ? null : (String) value);
                break;
            case 3:
                this.resultDesc = (value == null ? null : (String) value);
                break;
            case 4:
                this.resultView = (value == null ? null : (String) value);
                break;
            case 5:
                this.passId = (value == null ? null : (String) value);
                break;
            case 6:
                // The raw List cast does not check element types here, and the list passes through
                // immutableCopyOf rather than being stored as given.
                this.privileges = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public final int hashCode() {
        // Cached in the inherited hashCode field and worked out again while that field is 0.
        int result = this.hashCode;
        if (result == 0) {
            result = (this.success != null ? this.success.hashCode() : 0);
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
            result = result * 37 + (this.passId != null ? this.passId.hashCode() : 0);
            // A null list adds 1 rather than 0, so a message with all six fields null hashes to 1:
            // five zero terms, then 0*37+1.
            result = result * 37 + (this.privileges != null ? this.privileges.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MemberPrivilegeResult))
            return false;
        MemberPrivilegeResult other = (MemberPrivilegeResult) obj;
        if (!(equals(this.success, other.success)))
            return false;
        if (!(equals(this.resultCode, other.resultCode)))
            return false;
        if (!(equals(this.resultDesc, other.resultDesc)))
            return false;
        if (!(equals(this.resultView, other.resultView)))
            return false;
        if (!(equals(this.passId, other.passId)))
            return false;
        // The list is checked last, so a mismatch in any scalar field returns before the lists are
        // compared.
        if (!(equals(this.privileges, other.privileges)))
            return false;
        return true;
    }
}
