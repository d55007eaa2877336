/*
 * Groups a business type, a success flag, message text, a version, two rollback values, a list of
 * items and a size limit into one Wire protobuf message. Fields are set one tag at a time through
 * fillTagValue, or all at once by the copy constructor from another instance. equals and the
 * cached hashCode both take in all eight fields, in tag order.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class UnionResourceInfo extends Message {
    public static final UnionResourceBizType DEFAULT_BIZTYPE = UnionResourceBizType.UNKNOWN;
    public static final Integer DEFAULT_DIFFMAXSIZE = 0;
    /**
     * The default item list is the shared empty list from Collections, which rejects add and
     * remove.
     */
    public static final List DEFAULT_ITEM = Collections.emptyList();
    public static final String DEFAULT_MESSAGE = "";
    public static final Integer DEFAULT_QUICKROLLBACK = 0;
    public static final Boolean DEFAULT_ROLLBACK = false;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_VERSION = "";
    public static final int TAG_BIZTYPE = 1;
    public static final int TAG_DIFFMAXSIZE = 8;
    /**
     * Tag numbers decide which field fillTagValue sets. They run 1 to 8 in the order equals and
     * hashCode visit the fields, not in the order of these constants.
     */
    public static final int TAG_ITEM = 6;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_QUICKROLLBACK = 7;
    public static final int TAG_ROLLBACK = 5;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_VERSION = 4;
    public UnionResourceBizType bizType;
    public Integer diffMaxSize;
    /**
     * A raw List, so its element type is not checked here.
     */
    public List item;
    public String message;
    public Integer quickRollback;
    public Boolean rollback;
    public Boolean success;
    public String version;

    public UnionResourceInfo() {
    }

    public UnionResourceInfo(UnionResourceInfo message) {
        super();
        // A null source leaves every field null.
        if (message != null) {
            this.bizType = message.bizType;
            this.success = message.success;
            this.message = message.message;
            this.version = message.version;
            this.rollback = message.rollback;
            // Only the item list goes through the base class copyOf; the other fields are assigned
            // directly.
            this.item = copyOf(message.item);
            this.quickRollback = message.quickRollback;
            this.diffMaxSize = message.diffMaxSize;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UnionResourceInfo) {
            // The List casts select the base class equals overload for lists when comparing item.
            return equals(this.bizType, ((UnionResourceInfo) obj).bizType) && equals(this.success, ((UnionResourceInfo) obj).success) && equals(this.message, ((UnionResourceInfo) obj).message) && equals(this.version, ((UnionResourceInfo) obj).version) && equals(this.rollback, ((UnionResourceInfo) obj).rollback) && equals((List<?>) this.item, (List<?>) ((UnionResourceInfo) obj).item) && equals(this.quickRollback, ((UnionResourceInfo) obj).quickRollback) && equals(this.diffMaxSize, ((UnionResourceInfo) obj).diffMaxSize);
        }
        return false;
    }

    /**
     * Tag 1 expects a UnionResourceBizType, tags 2 and 5 Booleans, tags 3 and 4 Strings, tag 6 a
     * List and tags 7 and 8 Integers. A value of another type throws ClassCastException. Tags
     * outside 1 to 8 are ignored, and this is returned for chaining.
     */
    public final UnionResourceInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.bizType = (UnionResourceBizType) value;
                break;
            case 2:
                this.success = (Boolean) value;
                break;
            case 3:
                this.message = (String) value;
                break;
            case 4:
                this.version = (String) value;
                break;
            case 5:
                this.rollback = (Boolean) value;
                break;
            case 6:
                // Unlike the scalar fields, the list is stored through the base class
                // immutableCopyOf.
                this.item = immutableCopyOf((List) value);
                break;
            case 7:
                this.quickRollback = (Integer) value;
                break;
            case 8:
                this.diffMaxSize = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means no hash is cached yet, so a message whose real hash is 0 is recomputed on
        // every call.
        if (result == 0) {
            // Each field's hash is added to 37 times the running total, in tag order. A null field
            // adds 0, except item, which adds 1. Under the List contract an empty list also hashes
            // to 1, so a null list and an empty list give the same result. Example: with all
            // fields null, the total is 0 until item makes it 1, then 1*37 = 37, then 37*37 =
            // 1369.
            result = ((((((((((((((this.bizType != null ? this.bizType.hashCode() : 0) * 37) + (this.success != null ? this.success.hashCode() : 0)) * 37) + (this.message != null ? this.message.hashCode() : 0)) * 37) + (this.version != null ? this.version.hashCode() : 0)) * 37) + (this.rollback != null ? this.rollback.hashCode() : 0)) * 37) + (this.item != null ? this.item.hashCode() : 1)) * 37) + (this.quickRollback != null ? this.quickRollback.hashCode() : 0)) * 37) + (this.diffMaxSize != null ? this.diffMaxSize.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
