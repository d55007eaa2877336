/*
 * Wraps a search request of three string fields on tags 1 to 3 as a Wire message. It is filled
 * through fillTagValue or the copy constructor and compared field by field, with its hash cached
 * in a field inherited from Message.
 */
package com.alipay.promoprod.biz.couponmap.req;

import com.squareup.wire.Message;

public final class SearchReqPB extends Message {

    public static final String DEFAULT_TYPE = "";
    public static final int TAG_TYPE = 3;

    public SearchReqPB() {
    }

    /**
     * A null argument leaves name, code and type null; otherwise the three references are copied.
     */
    public SearchReqPB(SearchReqPB sysModel) {
        super();
        if (sysModel != null) {
            this.name = sysModel.name;
            this.code = sysModel.code;
            this.type = sysModel.type;
        }
    }

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_CODE = "";
    public static final int TAG_CODE = 2;
    public static final int TAG_NAME = 1;

    public String name;

    public String code;

    public String type;

    /** Sets the field that belongs to the given proto tag; unknown tags are ignored. */
    public final SearchReqPB fillTagValue(int tag, Object value) {
        // Tag 1 sets name, 2 sets code and 3 sets type. Any other tag returns this unchanged, and
        // a value that is not a String throws ClassCastException.
        switch(tag) {
            case TAG_NAME:
                name = (String) value;
                break;
            case TAG_CODE:
                code = (String) value;
                break;
            case TAG_TYPE:
                type = (String) value;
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
        if (!(obj instanceof SearchReqPB))
            return false;
        SearchReqPB other = (SearchReqPB) obj;
        return (equals(name, other.name) && equals(code, other.code) && equals(type, other.type));
    }

    /** The result is cached in the inherited hashCode field. */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: name "a" with code and type null gives 97, then 97*37 = 3589, then 3589*37
            // = 132793, which is cached. The null fields add nothing, but each one still
            // multiplies the earlier terms by 37.
            result = (name != null) ? name.hashCode() : 0;
            result = result * 37 + ((code != null) ? code.hashCode() : 0);
            result = result * 37 + ((type != null) ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
