/*
 * Defines the union resource RPC's reply as a Wire protobuf message carrying a success flag, a
 * message string, a list of entries and a limit object. It is filled through fillTagValue by field
 * number, and equals and hashCode cover all four fields in tag order.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class UnionResourceResult extends Message {
    public static final List DEFAULT_INFO = Collections.emptyList();
    public static final String DEFAULT_MESSAGE = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_INFO = 3;
    public static final int TAG_LIMIT = 4;
    public static final int TAG_MESSAGE = 2;
    public static final int TAG_SUCCESS = 1;
    public List info;
    public UnionResourceLimit limit;
    public String message;
    public Boolean success;

    public UnionResourceResult() {
    }

    /**
     * A null source leaves every field null. The list goes through Message.copyOf, while limit is
     * shared by reference.
     */
    public UnionResourceResult(UnionResourceResult result) {
        super();
        if(result != null) {
            this.success = result.success;
            this.message = result.message;
            this.info = Message.copyOf(result.info);
            this.limit = result.limit;
        }
    }

    @Override public final boolean equals(Object other) {
        boolean result = true;
        if(other != this) {
            if(!(other instanceof UnionResourceResult)) {
                result = false;
            }
            else if(!this.equals(this.success, ((UnionResourceResult)other).success) || !this.equals(this.message, ((UnionResourceResult)other).message) || !this.equals(this.info, ((UnionResourceResult)other).info) || !this.equals(this.limit, ((UnionResourceResult)other).limit)) {
                result = false;
            }
        }

        return result;
    }

    /**
     * A tag other than 1 to 4 is ignored, and a mistyped value throws ClassCastException.
     */
    public final UnionResourceResult fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                this.success = (((Boolean)value));
                break;
            }
            case 2: {
                this.message = (((String)value));
                break;
            }
            case 3: {
                this.info = Message.immutableCopyOf(((List)value));
                break;
            }
            case 4: {
                this.limit = (((UnionResourceLimit)value));
                break;
            }
        }

        return this;
    }

    /**
     * The hash is cached in the inherited field, with 0 meaning unset. Example: with success TRUE
     * (hash 1231) and every other field null, hashA is 1231*37 = 45547 and hashB is 45547. The
     * null info adds 1, giving hashC = 45547*37 + 1 = 1685240, and the result is 1685240*37 =
     * 62353880.
     */
    @Override public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int hashA = (this.success != null ? this.success.hashCode() : 0) * 37;
            int hashB = (this.message != null ? this.message.hashCode() : 0) + hashA;
            int hashC = (this.info != null ? this.info.hashCode() : 1) + hashB * 37;
            result = hashC * 37 + (this.limit != null ? this.limit.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
