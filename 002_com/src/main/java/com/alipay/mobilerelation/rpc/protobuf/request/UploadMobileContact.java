/*
 * Holds one contact-upload request as a Wire message with seven tagged fields: a device id, a
 * record list, several Boolean flags, an order number and a session id. Values are set one tag at
 * a time through fillTagValue, and the copy constructor, equals and hashCode all walk the fields
 * in tag order 1 to 7 rather than declaration order. hashCode stores its result in the hashCode
 * field inherited from Message, so every field should be set before the first hashCode call.
 */
package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class UploadMobileContact extends Message {
    /**
     * Per-field defaults, matched to the TAG_ constants by name; both constructors here leave
     * unset fields null instead of assigning these.
     */
    public static final List DEFAULT_RECORDLIST = Collections.emptyList();

    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_LIFESESSIONID = "";
    public static final Boolean DEFAULT_FIRSTBATCH = false;
    public static final Integer DEFAULT_ORDER = 0;
    public static final Boolean DEFAULT_PURGE = false;
    public static final Boolean DEFAULT_INCR = false;

    /**
     * Wire tag numbers that fillTagValue switches on; tag order (deviceId 1, incr 2, recordList 3
     * up to lifeSessionId 7) also fixes the order of terms in hashCode.
     */
    public static final int TAG_RECORDLIST = 3;
    public static final int TAG_DEVICEID = 1;
    public static final int TAG_FIRSTBATCH = 4;
    public static final int TAG_ORDER = 5;
    public static final int TAG_LIFESESSIONID = 7;
    public static final int TAG_PURGE = 6;
    public static final int TAG_INCR = 2;

    public String deviceId;
    public Boolean incr;
    public List recordList;
    public Boolean firstBatch;
    public Integer order;
    public Boolean purge;
    public String lifeSessionId;

    public UploadMobileContact() {
    }

    /**
     * A null source yields a message whose fields are all null, like the no-argument constructor.
     * The String, Boolean and Integer fields are immutable, so they are shared with the source;
     * only the list goes through copyOf.
     */
    public UploadMobileContact(UploadMobileContact other) {
        super();
        if (other == null) {
            return;
        }
        this.deviceId = other.deviceId;
        this.incr = other.incr;
        this.recordList = copyOf(other.recordList);
        this.firstBatch = other.firstBatch;
        this.order = other.order;
        this.purge = other.purge;
        this.lifeSessionId = other.lifeSessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UploadMobileContact)) {
            return false;
        }
        UploadMobileContact o = (UploadMobileContact) other;
        // Compares fields in tag order with the inherited two-argument equals, stopping at the
        // first mismatch; because the class is final, instanceof accepts only another
        // UploadMobileContact.
        return equals(this.deviceId, o.deviceId) && equals(this.incr, o.incr) && equals(this.recordList, o.recordList) && equals(this.firstBatch, o.firstBatch) && equals(this.order, o.order) && equals(this.purge, o.purge) && equals(this.lifeSessionId, o.lifeSessionId);
    }

    /**
     * Sets the one field named by tag and returns this so calls can chain; a value of the wrong
     * type throws ClassCastException at the cast.
     */
    public final UploadMobileContact fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_DEVICEID:
                deviceId = (String) value;
                break;
            case TAG_INCR:
                incr = (Boolean) value;
                break;
            case TAG_RECORDLIST:
                // Stored through immutableCopyOf, whereas the copy constructor uses copyOf.
                recordList = immutableCopyOf((List) value);
                break;
            case TAG_FIRSTBATCH:
                firstBatch = (Boolean) value;
                break;
            case TAG_ORDER:
                order = (Integer) value;
                break;
            case TAG_PURGE:
                purge = (Boolean) value;
                break;
            case TAG_LIFESESSIONID:
                lifeSessionId = (String) value;
                break;
            // Unrecognised tags fall through without touching any field.
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached value of zero means not yet computed, so a message whose true hash is zero is
        // recomputed on every call; fillTagValue does not reset this cache.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int hashCode1;
        if (this.deviceId != null) {
            hashCode1 = this.deviceId.hashCode();
        } else {
            hashCode1 = 0;
        }
        int result2 = hashCode1 * 37;
        int hashCode2;
        if (this.incr != null) {
            hashCode2 = this.incr.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        int hashCode3;
        if (this.recordList != null) {
            hashCode3 = this.recordList.hashCode();
        } else {
            // A null list contributes 1 rather than 0, so an empty message hashes to 1874161: 0
            // for deviceId and incr, then (0+1)*37 = 37, and three more *37 steps give 1369, 50653
            // and 1874161, plus 0 for lifeSessionId.
            hashCode3 = 1;
        }
        int result4 = (result3 + hashCode3) * 37;
        int hashCode4;
        if (this.firstBatch != null) {
            hashCode4 = this.firstBatch.hashCode();
        } else {
            hashCode4 = 0;
        }
        int result5 = (result4 + hashCode4) * 37;
        int hashCode5;
        if (this.order != null) {
            hashCode5 = this.order.hashCode();
        } else {
            hashCode5 = 0;
        }
        int result6 = (result5 + hashCode5) * 37;
        int hashCode6;
        if (this.purge != null) {
            hashCode6 = this.purge.hashCode();
        } else {
            hashCode6 = 0;
        }
        int result7 = (result6 + hashCode6) * 37;
        if (this.lifeSessionId != null) {
            i = this.lifeSessionId.hashCode();
        }
        int result8 = result7 + i;
        // Caching here is what the early return above relies on; overflow in the *37 chain wraps
        // silently and only changes the hash value.
        this.hashCode = result8;
        return result8;
    }
}
