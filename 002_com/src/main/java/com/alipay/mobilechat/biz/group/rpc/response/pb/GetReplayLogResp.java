/*
 * Holds a response with a success flag, a result code and description, an isClose flag and the
 * untyped list replayLogs, filled field by field through fillTagValue using the tag numbers 1 to
 * 5. The copy constructor, equals and hashCode each visit those five fields in the same order.
 * hashCode stores its result in the inherited hashCode field and nothing here resets it, so fields
 * set after the first hashCode call do not change the hash it returns.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetReplayLogResp extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_ISCLOSE = 4;
    public static final int TAG_REPLAYLOGS = 5;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_ISCLOSE = false;
    /**
     * These defaults are never assigned to the fields, so an unfilled field stays null.
     */
    public static final List DEFAULT_REPLAYLOGS = Collections.emptyList();
    public Boolean success;
    public Integer resultCode;
    public String resultDesc;
    public Boolean isClose;
    public List replayLogs;

    public GetReplayLogResp() {
    }

    /**
     * With a null source every field stays null; otherwise the flags, code and text are assigned
     * by reference and only replayLogs goes through the inherited copyOf helper.
     */
    public GetReplayLogResp(GetReplayLogResp resp) {
        super();
        if (resp != null) {
            this.success = resp.success;
            this.resultCode = resp.resultCode;
            this.resultDesc = resp.resultDesc;
            this.isClose = resp.isClose;
            this.replayLogs = copyOf(resp.replayLogs);
        }
    }

    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (!(o instanceof GetReplayLogResp)) {
            result = false;
        } else {
            GetReplayLogResp o2 = (GetReplayLogResp) o;
            // Each pair is compared with the inherited two-argument equals helper, and the chain
            // stops at the first mismatch; lists compare element by element through their own
            // equals.
            if (!(equals(success, o2.success) && equals(resultCode, o2.resultCode) && equals(resultDesc, o2.resultDesc) &&
                    equals(isClose, o2.isClose) && equals(replayLogs, o2.replayLogs))) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Unknown tags fall through the switch with no effect, and the same object is returned either
     * way; passing, say, a String for tag 4 throws ClassCastException.
     */
    public GetReplayLogResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS /*1*/:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE /*2*/:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC /*3*/:
                this.resultDesc = (String) value;
                break;
            case TAG_ISCLOSE /*4*/:
                this.isClose = (Boolean) value;
                break;
            case TAG_REPLAYLOGS /*5*/:
                this.replayLogs = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public int hashCode() {
        int z = 0;
        int result = this.hashCode;
        // A cached value of 0 cannot be told apart from "not computed", so a hash that totals 0 is
        // rebuilt on each call.
        if (result != 0) {
            return result;
        }
        result = (this.success != null ? this.success.hashCode() : 0) * 37;
        if (this.resultCode != null) {
            z = this.resultCode.hashCode();
        }
        result = ((result + z) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        // Arithmetic wraps on overflow: with only success set to true, 1231*37 = 45547, then
        // 45547*37 = 1685239, and here 1685239*37*37 = 2307092191 wraps to -1987875105 before the
        // list term is added.
        result = ((result * 37) + (this.isClose != null ? this.isClose.hashCode() : 0)) * 37;
        // A null list contributes 1, unlike the null scalars, which contribute 0.
        result += this.replayLogs != null ? this.replayLogs.hashCode() : 1;
        this.hashCode = result;
        return result;
    }
}
