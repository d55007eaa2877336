/*
 * Defines a small Wire protobuf request message with four optional fields: a platform string, a
 * pre flag, an integer width and a repeated list of stage strings. It follows the same pattern as
 * the other message types: tag constants tie each annotation to its fillTagValue case, there is a
 * copy constructor, and equals and hashCode compare every field, with hashCode cached.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The class is final, so equals matches only this exact class.
 */
public final class PBClientSimpleAppReq extends Message {
    /**
     * These defaults are never assigned by this class, and all fields start null.
     */
    public static final String DEFAULT_PLATFORM = "";
    public static final Boolean DEFAULT_PRE = false;
    public static final Integer DEFAULT_WIDTH = 0;
    public static final List<String> DEFAULT_STAGELIST = Collections.<String>emptyList();

    /**
     * Tags 1 to 4 appear both in the annotations and as case labels in fillTagValue, so both
     * places must change together.
     */
    public static final int TAG_PLATFORM = 1;
    public static final int TAG_PRE = 2;
    public static final int TAG_WIDTH = 3;
    public static final int TAG_STAGELIST = 4;

    @ProtoField(tag = TAG_PLATFORM,  type = Datatype.STRING)
    public String platform;

    @ProtoField(tag = TAG_PRE,  type = Datatype.BOOL)
    public Boolean pre;

    @ProtoField(tag = TAG_WIDTH,  type = Datatype.INT32)
    public Integer width;

    /**
     * The only repeated field: a list of strings, not a single value.
     */
    @ProtoField(tag = TAG_STAGELIST,  type = Datatype.STRING, label = Label.REPEATED)
    public List<String> stageList;

    public PBClientSimpleAppReq() {
    }

    /**
     * A null source returns early with all fields left null. Otherwise the three scalars are
     * copied by reference, and only stageList goes through copyOf.
     */
    public PBClientSimpleAppReq(PBClientSimpleAppReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.platform = builder.platform;
        this.pre = builder.pre;
        this.width = builder.width;
        this.stageList = copyOf(builder.stageList);
    }

    /**
     * Sets the field for the given tag and returns this. Unknown tags are ignored, and a
     * mismatched value type throws ClassCastException.
     */
    public final PBClientSimpleAppReq fillTagValue(int tag, Object value) {
        switch(tag){
            case TAG_PLATFORM:
                this.platform = (String)value;
                break;
            case TAG_PRE:
                this.pre = (Boolean)value;
                break;
            case TAG_WIDTH:
                this.width = (Integer)value;
                break;
            case TAG_STAGELIST:
                // Because of erasure, the cast does not check that the elements are Strings.
                this.stageList = immutableCopyOf((List<String>)value);
                break;
        }
        return this;
    }

    /**
     * All four fields must match through Message's equals helper, compared in tag order.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PBClientSimpleAppReq)) {
            return false;
        } else {
            PBClientSimpleAppReq other = (PBClientSimpleAppReq)o;
            return equals(platform, other.platform)
                && equals(pre, other.pre)
                && equals(width, other.width)
                && equals(stageList, other.stageList);
        }
    }

    /**
     * Cached like the other messages, where 0 means not yet computed. Example: platform "" (0),
     * pre false (1237), width 0 (0) and an empty stageList (1) give 0, then 1237, then 45769, then
     * 1693454.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            int hashResult = platform != null ? platform.hashCode() : 0;
            hashResult = hashResult * 37 + (pre != null ? pre.hashCode() : 0);
            hashResult = hashResult * 37 + (width != null ? width.hashCode() : 0);
            // A null list adds 1, the same as an empty list's hashCode, so an all-null request
            // hashes to 1.
            hashResult = hashResult * 37 + (stageList != null ? stageList.hashCode() : 1);
            hashCode = hashResult;
            return hashResult;
        }
        return result;
    }
}
