/*
 * Wire protobuf message holding an Integer resultStatus, memo and targetUrl strings, a Long
 * version and a configs list, all public and null at first. fillTagValue routes a value to the
 * field named by its tag, the copy constructor copies another instance, and equals and hashCode
 * cover all five fields, with the hash cached after its first computation.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class EggConfigListResultPB extends Message {
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_MEMO = 2;
    public static final int TAG_TARGETURL = 3;
    public static final int TAG_VERSION = 4;
    public static final int TAG_CONFIGS = 5;
    /**
     * Defaults paired with the tags; they are not assigned to the fields, which remain null until
     * set.
     */
    public static final Integer DEFAULT_RESULTSTATUS = 0;
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_TARGETURL = "";
    public static final Long DEFAULT_VERSION = 0L;
    public static final List DEFAULT_CONFIGS = Collections.emptyList();
    public Integer resultStatus;
    public String memo;
    public String targetUrl;
    public Long version;
    public List configs;

    public EggConfigListResultPB() {
    }

    /**
     * A null source gives an all-null instance; configs passes through copyOf, the other fields
     * share the source's references.
     */
    public EggConfigListResultPB(EggConfigListResultPB message) {
        super();
        if (message == null) {
            return;
        }
        this.resultStatus = message.resultStatus;
        this.memo = message.memo;
        this.targetUrl = message.targetUrl;
        this.version = message.version;
        this.configs = copyOf(message.configs);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EggConfigListResultPB)) {
            return false;
        }
        EggConfigListResultPB o = (EggConfigListResultPB) object;
        // The class is final, so instanceof admits only this exact type; fields are compared
        // pairwise with the base class's two-argument equals.
        return equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo)
                && equals(this.targetUrl, o.targetUrl) && equals(this.version, o.version)
                && equals(this.configs, o.configs);
    }

    /** Sets the field identified by its protobuf tag. */
    public final EggConfigListResultPB fillTagValue(int tag, Object value) {
        // Values are cast to the field's type, so a mismatch throws ClassCastException; unknown
        // tags are skipped and this is returned.
        switch (tag) {
            case TAG_RESULTSTATUS:
                this.resultStatus = (Integer) value;
                break;
            case TAG_MEMO:
                this.memo = (String) value;
                break;
            case TAG_TARGETURL:
                this.targetUrl = (String) value;
                break;
            case TAG_VERSION:
                this.version = (Long) value;
                break;
            case TAG_CONFIGS:
                this.configs = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Base-37 fold: with only resultStatus = 2 it runs 2, 74, 2738, 101306, then
            // 101306*37+1 = 3748323 for null configs.
            result = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
            result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
            result = result * 37 + (this.targetUrl != null ? this.targetUrl.hashCode() : 0);
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            result = result * 37 + (this.configs != null ? this.configs.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
