/*
 * Wire protobuf message with appId and userId, the argument of queryAuthInfo. It is filled
 * directly, by the copy constructor, or one tag at a time through fillTagValue. equals and
 * hashCode read both fields.
 */
package com.alipay.minicenter.common.service.rpc.request;

import com.squareup.wire.Message;

/**
 * 授权信息查询请求
 */
public final class MiniAppAuthInfoQueryRequestPB extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_APPID = 1;
    public static final int TAG_USERID = 2;
    public String appId;
    public String userId;

    public MiniAppAuthInfoQueryRequestPB() {
    }

    /**
     * A null source leaves both fields null; the strings are shared, not copied.
     */
    public MiniAppAuthInfoQueryRequestPB(MiniAppAuthInfoQueryRequestPB other) {
        super();
        if(other != null) {
            this.appId = other.appId;
            this.userId = other.userId;
        }
    }

    /**
     * A tag other than 1 or 2 is ignored, and a non-String value throws ClassCastException. The
     * method returns this, so calls can chain.
     */
    public final MiniAppAuthInfoQueryRequestPB fillTagValue(int tag, Object value) {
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
        if(obj != this) {
            if(!(obj instanceof MiniAppAuthInfoQueryRequestPB)) {
                b = false;
            }
            else {
                MiniAppAuthInfoQueryRequestPB other = (MiniAppAuthInfoQueryRequestPB)obj;
                // Either field differing makes the result false; each pair is compared through
                // Message's two-argument equals.
                if(!this.equals(this.appId, other.appId) || !this.equals(this.userId, other.userId)) {
                    b = false;
                }
            }
        }
        return b;
    }

    public final int hashCode() {
        int h = this.hashCode;
        // Zero means not yet computed. For example, appId "a" (hash 97) and a null userId give
        // 97*37+0 = 3589, which is cached for later calls. The cached value is kept even if a
        // public field is reassigned afterward.
        if(h == 0) {
            h = this.appId != null?this.appId.hashCode():0;
            h = h * 37 + (this.userId != null?this.userId.hashCode():0);
            this.hashCode = h;
        }
        return h;
    }
}
