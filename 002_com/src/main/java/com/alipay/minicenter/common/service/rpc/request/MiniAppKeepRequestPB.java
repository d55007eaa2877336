/*
 * Wire protobuf message for addKeep. It carries a single appId, a userId and an appIds list for
 * the multi-app case. Values come in directly, through the copy constructor, or by tag through
 * fillTagValue. The list goes through Message's copy helpers on both paths and counts in equals
 * and hashCode.
 */
package com.alipay.minicenter.common.service.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MiniAppKeepRequestPB extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_APPID = 1;
    public static final int TAG_USERID = 2;
    public String appId;
    public String userId;
    //keep有多个app的时候，用此对象
    public static final List DEFAULT_APPIDS = Collections.emptyList();
    public static final int TAG_APPIDS = 4;
    public List<String> appIds;

    public MiniAppKeepRequestPB() {
    }

    public MiniAppKeepRequestPB(MiniAppKeepRequestPB other) {
        super();
        if(other != null) {
            this.appId = other.appId;
            this.userId = other.userId;
            // Unlike the two strings, the list is passed through copyOf instead of being assigned
            // directly.
            this.appIds = copyOf(other.appIds);
        }
    }

    public final MiniAppKeepRequestPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_APPID: {
                this.appId = (String)value;
                break;
            }
            case TAG_USERID: {
                this.userId = (String)value;
                break;
            }
            case TAG_APPIDS: {
                // Tag 4 expects a List; immutableCopyOf stores its result instead of the caller's
                // reference. A tag other than 1, 2 or 4 is ignored.
                this.appIds = immutableCopyOf((List)value);
                break;
            }
        }
        return this;
    }

    public final boolean equals(Object obj) {
        boolean b = true;
        if(obj != this) {
            if(!(obj instanceof MiniAppKeepRequestPB)) {
                b = false;
            }
            else {
                MiniAppKeepRequestPB other = (MiniAppKeepRequestPB)obj;
                // All three fields must match, so the same ids in another list order differ under
                // List equality.
                if(!this.equals(this.appId, other.appId) || !this.equals(this.userId, other.userId) || !this.equals(this.appIds, other.appIds)) {
                    b = false;
                }
            }
        }
        return b;
    }

    public final int hashCode() {
        int h = this.hashCode;
        if(h == 0) {
            h = this.appId != null?this.appId.hashCode():0;
            h = h * 37 + (this.userId != null?this.userId.hashCode():0);
            // A null appIds adds 1 instead of 0. With appId "a" and null userId, the result is
            // 3589*37+1 = 132794.
            h = h * 37 + (this.appIds != null?this.appIds.hashCode():1);
            this.hashCode = h;
        }
        return h;
    }
}
