/*
 * Holds one page of shop comments as a Wire message with a success flag, result code, description,
 * the comment list, a page size and a last id. fillTagValue sets one field per tag, and the copy
 * constructor takes all six fields from another instance. equals and hashCode span all six fields.
 * hashCode is cached in the inherited hashCode field after its first non-zero result, so fields
 * should be set before it is first called.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShopCommentQueryResponsePB extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_DESC = "";

    public static final List DEFAULT_COMMENTS = Collections.emptyList();

    public static final Integer DEFAULT_PAGESIZE = 0;

    public static final String DEFAULT_LASTID = "";

    /**
     * fillTagValue keys on these; the six fields use 1 to 6 in declaration order.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_COMMENTS = 4;
    public static final int TAG_PAGESIZE = 5;
    public static final int TAG_LASTID = 6;

    public Boolean success;

    public String resultCode;

    public String desc;

    public List comments;

    public Integer pageSize;

    public String lastId;

    public ShopCommentQueryResponsePB() {
    }

    /**
     * A null argument leaves every field null; comments goes through copyOf and the other fields
     * are assigned as they are.
     */
    public ShopCommentQueryResponsePB(ShopCommentQueryResponsePB builder) {
        super();
        if (builder == null)
            return;
        success = builder.success;
        resultCode = builder.resultCode;
        desc = builder.desc;
        comments = copyOf(builder.comments);
        pageSize = builder.pageSize;
        lastId = builder.lastId;
    }

    /**
     * Sets the field for tag 1 to 6 and returns this for chaining; other tags are ignored, and a
     * value of the wrong type throws ClassCastException.
     */
    public final ShopCommentQueryResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_DESC:
                desc = (String) value;
                break;
            case TAG_COMMENTS:
                // comments is the only field stored through immutableCopyOf; the others keep the
                // value passed in.
                comments = immutableCopyOf((List) value);
                break;
            case TAG_PAGESIZE:
                pageSize = (Integer) value;
                break;
            case TAG_LASTID:
                lastId = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ShopCommentQueryResponsePB))
            return false;
        ShopCommentQueryResponsePB o = (ShopCommentQueryResponsePB) obj;
        return equals(success, o.success) && equals(resultCode, o.resultCode)
                && equals(desc, o.desc) && equals(comments, o.comments)
                && equals(pageSize, o.pageSize) && equals(lastId, o.lastId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Worked example with all fields null: the running value is 0 for the first three fields,
        // comments adds 1 to give 1, pageSize gives 37, and lastId gives 1369, which is cached.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            // A null list adds 1, like the hashCode of an empty List, so null and empty comments
            // hash the same.
            result = result * 37 + (comments != null ? comments.hashCode() : 1);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (lastId != null ? lastId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
