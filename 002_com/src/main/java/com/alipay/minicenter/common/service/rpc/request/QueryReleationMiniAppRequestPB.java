/*
 * Wire protobuf message with appId and userId, the argument of queryRelationMiniApp. Fields are
 * set directly, copied from another instance, or assigned by tag number. equals and hashCode read
 * exactly these two fields.
 */
package com.alipay.minicenter.common.service.rpc.request;

import com.squareup.wire.Message;

public final class QueryReleationMiniAppRequestPB extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_APPID = 1;
    public static final int TAG_USERID = 2;
    public String appId;
    public String userId;

    public QueryReleationMiniAppRequestPB() {
    }

    /**
     * A null source leaves both fields null; the string references are shared.
     */
    public QueryReleationMiniAppRequestPB(QueryReleationMiniAppRequestPB other) {
        super();
        if(other != null) {
            this.appId = other.appId;
            this.userId = other.userId;
        }
    }

    /**
     * Only tags 1 and 2 change state; a value that is not a String throws ClassCastException.
     */
    public final QueryReleationMiniAppRequestPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_APPID: {
                this.appId = (String)value;
                break;
            }
            case TAG_USERID: {
                this.userId = (String)value;
                break;
            }
        }
        return this;
    }

    public final boolean equals(Object obj) {
        boolean b = true;
        // The same reference returns true at once, and null or another type fails instanceof and
        // returns false. Otherwise both fields must match.
        if(obj != this) {
            if(!(obj instanceof QueryReleationMiniAppRequestPB)) {
                b = false;
            }
            else {
                QueryReleationMiniAppRequestPB other = (QueryReleationMiniAppRequestPB)obj;
                if(!this.equals(this.appId, other.appId) || !this.equals(this.userId, other.userId)) {
                    b = false;
                }
            }
        }
        return b;
    }

    public final int hashCode() {
        int h = this.hashCode;
        // Computed only while the cached field is zero. For example, appId "a" with null userId
        // gives 3589, which stays cached even if a field changes later.
        if(h == 0) {
            h = this.appId != null?this.appId.hashCode():0;
            h = h * 37 + (this.userId != null?this.userId.hashCode():0);
            this.hashCode = h;
        }
        return h;
    }
}
