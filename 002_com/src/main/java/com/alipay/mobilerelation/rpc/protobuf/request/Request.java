/*
 * Wire message with a simple flag (tag 1) and an integer pageNum (tag 2), defaulting to false and
 * 0. fillTagValue sets either field by tag, and equals and a cached hashCode cover both.
 */
package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.Message;

public final class Request extends Message {
    public static final Integer DEFAULT_PAGENUM = 0;
    public static final Boolean DEFAULT_SIMPLE = false;
    public static final int TAG_PAGENUM = 2;
    public static final int TAG_SIMPLE = 1;
    public Integer pageNum;
    public Boolean simple;

    public Request() {
    }

    public Request(Request request) {
        super();
        if (request != null) {
            this.simple = request.simple;
            this.pageNum = request.pageNum;
        }
    }

    /**
     * Unknown tags are ignored. obj must be a Boolean for tag 1 and an Integer for tag 2.
     */
    public final Request fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.simple = (Boolean) obj;
                break;
            case 2:
                this.pageNum = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Request)) {
            return false;
        }
        Request request = (Request) obj;
        return equals(this.simple, request.simple) && equals(this.pageNum, request.pageNum);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = this.simple != null ? this.simple.hashCode() : 0;
            int i2 = hashCode * 37;
            // i is 0 here because the cache was empty, so a null pageNum adds nothing. With simple
            // = true and pageNum = 2 the result is 1231*37 + 2 = 45549.
            if (this.pageNum != null) {
                i = this.pageNum.hashCode();
            }
            int i3 = i2 + i;
            this.hashCode = i3;
            return i3;
        }
        return i;
    }
}
