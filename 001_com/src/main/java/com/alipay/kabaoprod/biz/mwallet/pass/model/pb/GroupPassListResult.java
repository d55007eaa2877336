/*
 * Holds one response listing pass entries as a Wire protobuf message: a success flag, result code,
 * description and view strings, a group type, a page title, a repeated list of PassListInfoDTO, a
 * has-more flag and a CommonTipInfo tip. Every field is public and starts null. fillTagValue sets
 * one field per call, keyed by its protobuf field number, and the copy constructor builds one
 * instance from another. equals compares all nine fields. hashCode folds them in tag order and
 * keeps the result in the inherited hashCode field, so later calls return it without recomputing.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupPassListResult extends Message {
    /**
     * Per-field default values. No field is initialised from these, so each field stays null until
     * it is set.
     */
    public static final String DEFAULT_GROUPTYPE = "";
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final String DEFAULT_PAGETITLE = "";
    public static final List<PassListInfoDTO> DEFAULT_PASSLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_EMPTYTIP = 9;
    public static final int TAG_GROUPTYPE = 5;
    public static final int TAG_HASMORE = 8;
    public static final int TAG_PAGETITLE = 6;
    public static final int TAG_PASSLIST = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    @ProtoField(tag = 9)
    public CommonTipInfo emptyTip;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String groupType;
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public Boolean hasMore;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String pageTitle;
    /**
     * Repeated field 7. It goes through copyOf in the copy constructor and immutableCopyOf in
     * fillTagValue, while scalar fields are plain reference assignments.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 7)
    public List<PassListInfoDTO> passList;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    public GroupPassListResult() {
    }

    /**
     * With a null message the new instance keeps all fields null. emptyTip is a message object
     * assigned by reference, so the source and the copy hold the same CommonTipInfo.
     */
    public GroupPassListResult(GroupPassListResult message) {
        super();
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.resultDesc = message.resultDesc;
        this.resultView = message.resultView;
        this.groupType = message.groupType;
        this.pageTitle = message.pageTitle;
        this.passList = copyOf(message.passList);
        this.hasMore = message.hasMore;
        this.emptyTip = message.emptyTip;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The class is final, so only GroupPassListResult instances pass this check, and a null
        // argument fails it too.
        if (!(object instanceof GroupPassListResult)) {
            return false;
        }
        GroupPassListResult o = (GroupPassListResult) object;
        // Fields are compared in tag order with the inherited two-argument equals, and the first
        // mismatch returns false. The cached hash plays no part.
        if (!equals(this.success, o.success) || !equals(this.resultCode, o.resultCode) || !equals(this.resultDesc, o.resultDesc) || !equals(this.resultView, o.resultView) || !equals(this.groupType, o.groupType) || !equals(this.pageTitle, o.pageTitle) || !equals(this.passList, o.passList) || !equals(this.hasMore, o.hasMore) || !equals(this.emptyTip, o.emptyTip)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field whose protobuf number is fieldNumber and returns this so calls can chain. A
     * number outside 1 to 9 leaves the message unchanged, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public final GroupPassListResult fillTagValue(int fieldNumber, Object value) {
        switch (fieldNumber) {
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
                this.resultView = (String) value;
                break;
            case 5:
                this.groupType = (String) value;
                break;
            case 6:
                this.pageTitle = (String) value;
                break;
            case 7:
                // The list is stored through immutableCopyOf rather than assigned directly like
                // the scalar fields.
                this.passList = immutableCopyOf((List) value);
                break;
            case 8:
                this.hasMore = (Boolean) value;
                break;
            case 9:
                this.emptyTip = (CommonTipInfo) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A nonzero cached value is returned at once. Zero means not yet computed, so a message
        // whose hash works out to 0 is computed again on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        int hashCode8;
        // Each field in tag order adds its hash, or 0 when null, to the running total, which is
        // then multiplied by 37. The first field ends up scaled by 37 to the eighth power, and int
        // overflow wraps silently.
        if (this.success != null) {
            hashCode = this.success.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode * 37;
        if (this.resultCode != null) {
            hashCode2 = this.resultCode.hashCode();
        } else {
            hashCode2 = 0;
        }
        result = (result + hashCode2) * 37;
        if (this.resultDesc != null) {
            hashCode3 = this.resultDesc.hashCode();
        } else {
            hashCode3 = 0;
        }
        result = (result + hashCode3) * 37;
        if (this.resultView != null) {
            hashCode4 = this.resultView.hashCode();
        } else {
            hashCode4 = 0;
        }
        result = (result + hashCode4) * 37;
        if (this.groupType != null) {
            hashCode5 = this.groupType.hashCode();
        } else {
            hashCode5 = 0;
        }
        result = (result + hashCode5) * 37;
        if (this.pageTitle != null) {
            hashCode6 = this.pageTitle.hashCode();
        } else {
            hashCode6 = 0;
        }
        result = (result + hashCode6) * 37;
        // A null list contributes 1 rather than 0. With every field null the trace is 0 through
        // pageTitle, then (0+1)*37 = 37 at passList, then 37*37 = 1369 at hasMore, and emptyTip
        // adds 0, so an empty message hashes to 1369.
        if (this.passList != null) {
            hashCode7 = this.passList.hashCode();
        } else {
            hashCode7 = 1;
        }
        result = (result + hashCode7) * 37;
        if (this.hasMore != null) {
            hashCode8 = this.hasMore.hashCode();
        } else {
            hashCode8 = 0;
        }
        hashCode = (result + hashCode8) * 37;
        if (this.emptyTip != null) {
            i = this.emptyTip.hashCode();
        }
        result = hashCode + i;
        // Stores the result in the inherited cache field that is read at the top.
        this.hashCode = result;
        return result;
    }
}
