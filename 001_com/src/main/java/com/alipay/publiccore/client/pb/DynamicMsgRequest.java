/*
 * Builds a request message naming a public id, the last read broadcast id and time, lists of
 * unread broadcast and sync ids, and a page size, each bound to a protobuf tag. The two repeated
 * string fields go through copyOf in the copy constructor and through immutableCopyOf in
 * fillTagValue. equals compares all six fields in tag order, and hashCode folds them in the same
 * order, caching the result in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DynamicMsgRequest extends Message {

    public static final String DEFAULT_PUBLICID = "";
    public static final String DEFAULT_BROADREADEDID = "";
    /**
     * Used only by hashCode as the fallback when broadReadedTime is null; the field itself starts
     * null.
     */
    public static final Long DEFAULT_BROADREADEDTIME = Long.valueOf(0);
    public static final List<String> DEFAULT_BROADUNREADLIST = Collections.emptyList();
    public static final List<String> DEFAULT_SYNCUNREADLIST = Collections.emptyList();
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    public static final int TAG_PUBLICID = 1;
    public static final int TAG_BROADREADEDID = 2;
    public static final int TAG_BROADREADEDTIME = 3;
    public static final int TAG_BROADUNREADLIST = 4;
    public static final int TAG_SYNCUNREADLIST = 5;
    public static final int TAG_PAGESIZE = 6;
    @ProtoField(tag = TAG_PUBLICID, type = Message.Datatype.STRING)
    public String publicId;
    @ProtoField(tag = TAG_BROADREADEDID, type = Message.Datatype.STRING)
    public String broadReadedId;
    @ProtoField(tag = TAG_BROADREADEDTIME, type = Message.Datatype.INT64)
    public Long broadReadedTime;
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_BROADUNREADLIST, type = Message.Datatype.STRING)
    public List<String> broadUnReadList;
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_SYNCUNREADLIST, type = Message.Datatype.STRING)
    public List<String> syncUnReadList;
    @ProtoField(tag = TAG_PAGESIZE, type = Message.Datatype.INT32)
    public Integer pageSize;

    public DynamicMsgRequest() {
    }

    public DynamicMsgRequest(DynamicMsgRequest orig) {
        super();
        // A null source leaves every field null.
        if (orig == null) {
            return;
        }
        this.publicId = orig.publicId;
        this.broadReadedId = orig.broadReadedId;
        this.broadReadedTime = orig.broadReadedTime;
        this.broadUnReadList = copyOf(orig.broadUnReadList);
        this.syncUnReadList = copyOf(orig.syncUnReadList);
        this.pageSize = orig.pageSize;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DynamicMsgRequest)) {
            return false;
        }
        DynamicMsgRequest other = (DynamicMsgRequest) o;
        return equals(this.publicId, other.publicId)
                && equals(this.broadReadedId, other.broadReadedId)
                && equals(this.broadReadedTime, other.broadReadedTime)
                && equals(this.broadUnReadList, other.broadUnReadList)
                && equals(this.syncUnReadList, other.syncUnReadList)
                && equals(this.pageSize, other.pageSize);
    }

    public final int hashCode() {
        int i;
        // i2 stays 0 when pageSize is null, so that field then adds nothing.
        int i2 = 0;
        int i3;
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        int hashCode = (this.publicId != null ? this.publicId.hashCode() : 0) * 37;
        int i4 = this.broadReadedId != null ? this.broadReadedId.hashCode() : 0;
        i4 = (hashCode + i4) * 37;
        if (this.broadReadedTime != null) {
            i = this.broadReadedTime.hashCode();
        } else {
            i = DEFAULT_BROADREADEDTIME.hashCode();
        }
        i = (i4 + i) * 37;
        // A null list contributes 1, the hash java.util.List defines for an empty list, so null
        // and empty lists hash the same.
        if (this.broadUnReadList != null) {
            i4 = this.broadUnReadList.hashCode();
        } else {
            i4 = 1;
        }
        i4 = (i + i4) * 37;
        if (this.syncUnReadList != null) {
            i = this.syncUnReadList.hashCode();
        } else {
            i = 1;
        }
        // With every field null, the steps give 0, 0, 0, 37 and (37+1)*37 = 1,406, plus 0 for
        // pageSize; 1,406 is non-zero, so it is cached.
        i3 = (i4 + i) * 37;
        if (this.pageSize != null) {
            i2 = this.pageSize.hashCode();
        }
        hash = i3 + i2;
        this.hashCode = hash;
        return hash;
    }

    /**
     * Sets the field whose tag matches and returns this so calls can chain; unknown tags are
     * ignored, and a value of the wrong type throws ClassCastException.
     */
    public final DynamicMsgRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PUBLICID /*1*/:
                this.publicId = (String) value;
                break;
            case TAG_BROADREADEDID /*2*/:
                this.broadReadedId = (String) value;
                break;
            case TAG_BROADREADEDTIME /*3*/:
                this.broadReadedTime = (Long) value;
                break;
            case TAG_BROADUNREADLIST /*4*/:
                // Repeated values pass through immutableCopyOf before being stored.
                this.broadUnReadList = immutableCopyOf((List) value);
                break;
            case TAG_SYNCUNREADLIST /*5*/:
                this.syncUnReadList = immutableCopyOf((List) value);
                break;
            case TAG_PAGESIZE /*6*/:
                this.pageSize = (Integer) value;
                break;
        }
        return this;
    }
}
