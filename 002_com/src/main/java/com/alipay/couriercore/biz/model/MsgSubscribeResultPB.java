/*
 * Wraps a success flag, a string result code and a subscribe list as a Wire Message, filled by
 * fillTagValue through tags 1 to 3 or cloned by the copy constructor. equals and hashCode cover
 * all three fields. The hash is cached in the inherited hashCode field, so the fields should be
 * set before hashCode is first read.
 */
package com.alipay.couriercore.biz.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MsgSubscribeResultPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final List DEFAULT_SUBSCRIBELIST = Collections.emptyList();
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUBSCRIBELIST = 3;
    public static final int TAG_SUCCESS = 1;
    public String resultCode;
    public List subscribeList;
    public Boolean success;

    public MsgSubscribeResultPB() {
    }

    /**
     * A null source leaves every field null. subscribeList is passed through copyOf, while the
     * other two fields share references with the source.
     */
    public MsgSubscribeResultPB(MsgSubscribeResultPB msgSubscribeResultPB) {
        super();
        if (msgSubscribeResultPB != null) {
            this.success = msgSubscribeResultPB.success;
            this.resultCode = msgSubscribeResultPB.resultCode;
            this.subscribeList = copyOf(msgSubscribeResultPB.subscribeList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MsgSubscribeResultPB) {
            MsgSubscribeResultPB msgSubscribeResultPB = (MsgSubscribeResultPB) obj;
            if (!equals(this.success, msgSubscribeResultPB.success) || !equals(this.resultCode, msgSubscribeResultPB.resultCode) || !equals(this.subscribeList, msgSubscribeResultPB.subscribeList)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final MsgSubscribeResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                // The list is stored through immutableCopyOf rather than a cast, and tags other
                // than 1 to 3 are ignored.
                this.subscribeList = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With success=true and the other fields null, the hash is (1231*37 + 0)*37 + 1 = 1685240.
        i = ((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.subscribeList != null ? this.subscribeList.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}
