/*
 * Holds a request message keyed by a business number, a business type and a creation time, on the
 * Wire Message base. Values arrive by direct assignment, by tag through fillTagValue, or from a
 * copy of another instance. equals and hashCode each cover all three fields in the same order. The
 * hash is cached after the first call, so fields must be settled before then.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

public final class QuerySubListBasicComReq extends Message {
    public static final String DEFAULT_BIZNO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final Long DEFAULT_GMTCREATE = Long.valueOf(0);
    public static final int TAG_BIZNO = 1;
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_GMTCREATE = 3;
    public String bizNo;
    public String bizType;
    public Long gmtCreate;

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof QuerySubListBasicComReq) {
            QuerySubListBasicComReq o = (QuerySubListBasicComReq) other;
            if (equals(this.bizNo, o.bizNo) && equals(this.bizType, o.bizType) && equals(this.gmtCreate, o.gmtCreate)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        int i = 1;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode2;
            if (this.bizNo != null) {
                hashCode2 = this.bizNo.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = hashCode2 * 37;
            if (this.bizType != null) {
                hashCode = this.bizType.hashCode();
            } else {
                hashCode = 0;
            }
            // Fields fold in declaration order as ((bizNo*37)+bizType)*37+gmtCreate, with nulls
            // counting 0. For example, all fields null except gmtCreate = 5L gives (0+0)*37+5 = 5.
            int i3 = (i2 + hashCode) * 37;
            if (this.gmtCreate == null) {
                i = 0;
            } else {
                i = this.gmtCreate.hashCode();
            }
            result = i3 + i;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Tags 1 to 3 map to the fields. Any other tag leaves the message unchanged and still returns
     * it for chaining. A value of the wrong class, such as an Integer for tag 3, throws
     * ClassCastException.
     */
    public QuerySubListBasicComReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.bizNo = (String) value;
                break;
            case 2:
                this.bizType = (String) value;
                break;
            case 3:
                this.gmtCreate = (Long) value;
                break;
        }
        return this;
    }

    public QuerySubListBasicComReq() {
    }

    public QuerySubListBasicComReq(QuerySubListBasicComReq builder) {
        super();
        if (builder != null) {
            this.bizNo = builder.bizNo;
            this.bizType = builder.bizType;
            this.gmtCreate = builder.gmtCreate;
        }
    }
}
