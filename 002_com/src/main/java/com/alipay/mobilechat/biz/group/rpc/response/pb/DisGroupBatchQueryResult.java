/*
 * Holds the reply to a batch group query as a Wire protobuf message with eight fields keyed by tag
 * numbers 1 to 8: a list of groups, a success flag, a result code and description, a list of
 * failed group ids, a retry flag, a sync op id string and a list of reasons. fillTagValue sets one
 * field per tag, and the copy constructor clones another instance. equals and hashCode both cover
 * all eight fields. hashCode caches its result in the inherited hashCode field, so fields should
 * not change once it has been called.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class DisGroupBatchQueryResult extends Message {
    /**
     * Neither constructor assigns the DEFAULT_ values, so every field stays null until it is set.
     */
    public static final String DEFAULT_RESULTDESC = "";

    public static final Boolean DEFAULT_RETRY = false;
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;

    public static final String DEFAULT_SYNCMAXOPID = "";
    /**
     * The TAG_ values are the numbers fillTagValue switches on; the tag order differs from the
     * order the fields are declared in.
     */
    public static final int TAG_FAILGROUPIDS = 5;
    public static final int TAG_GROUPS = 1;

    public static final int TAG_REASONS = 8;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_RETRY = 6;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_SYNCMAXOPID = 7;
    public static final List DEFAULT_GROUPS = Collections.emptyList();
    public List groups;
    public Boolean success;
    public Integer resultCode;
    public String resultDesc;
    public static final List DEFAULT_FAILGROUPIDS = Collections.emptyList();
    public List failGroupIds;
    public Boolean retry;
    public String syncMaxOpId;
    public static final List DEFAULT_REASONS = Collections.emptyList();
    public List reasons;

    public DisGroupBatchQueryResult() {

    }

    /**
     * A null source leaves every field null. The three lists go through copyOf, while the Boolean,
     * Integer and String fields share the source's immutable objects.
     */
    public DisGroupBatchQueryResult(DisGroupBatchQueryResult disGroupBatchQueryResult) {
        super();
        if (disGroupBatchQueryResult != null) {
            this.groups = copyOf(disGroupBatchQueryResult.groups);
            this.success = disGroupBatchQueryResult.success;
            this.resultCode = disGroupBatchQueryResult.resultCode;
            this.resultDesc = disGroupBatchQueryResult.resultDesc;
            this.failGroupIds = copyOf(disGroupBatchQueryResult.failGroupIds);
            this.retry = disGroupBatchQueryResult.retry;
            this.syncMaxOpId = disGroupBatchQueryResult.syncMaxOpId;
            this.reasons = copyOf(disGroupBatchQueryResult.reasons);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DisGroupBatchQueryResult)) {
            return false;
        }
        DisGroupBatchQueryResult disGroupBatchQueryResult = (DisGroupBatchQueryResult) obj;
        // All eight fields must match through the inherited equals helper; the cached hashCode
        // plays no part.
        if (!equals(this.groups, disGroupBatchQueryResult.groups) || !equals(this.success, disGroupBatchQueryResult.success) || !equals(this.resultCode, disGroupBatchQueryResult.resultCode) || !equals(this.resultDesc, disGroupBatchQueryResult.resultDesc) || !equals(this.failGroupIds, disGroupBatchQueryResult.failGroupIds) || !equals(this.retry, disGroupBatchQueryResult.retry) || !equals(this.syncMaxOpId, disGroupBatchQueryResult.syncMaxOpId) || !equals(this.reasons, disGroupBatchQueryResult.reasons)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field whose tag is i and returns this so calls can chain. An unknown tag changes
     * nothing, and a value of the wrong type throws ClassCastException. Tags 1, 5 and 8 hold lists
     * and go through immutableCopyOf.
     */
    public final DisGroupBatchQueryResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.groups = immutableCopyOf((List) obj);
                break;
            case 2:
                this.success = (Boolean) obj;
                break;
            case 3:
                this.resultCode = (Integer) obj;
                break;
            case TAG_RESULTDESC /*4*/:
                this.resultDesc = (String) obj;
                break;
            case 5:
                this.failGroupIds = immutableCopyOf((List) obj);
                break;
            case 6:
                this.retry = (Boolean) obj;
                break;
            case 7:
                this.syncMaxOpId = (String) obj;
                break;
            case 8:
                this.reasons = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed, so a message whose hash really is 0 recomputes it on
        // every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // absent lists contribute 1, absent scalar fields 0
        i = this.groups != null ? this.groups.hashCode() : 1;
        i = (i * 37) + (this.success != null ? this.success.hashCode() : 0);
        i = (i * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        i = (i * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        i = (i * 37) + (this.failGroupIds != null ? this.failGroupIds.hashCode() : 1);
        i = (i * 37) + (this.retry != null ? this.retry.hashCode() : 0);
        i = (i * 37) + (this.syncMaxOpId != null ? this.syncMaxOpId.hashCode() : 0);
        i = (i * 37) + (this.reasons != null ? this.reasons.hashCode() : 1);
        // Stored for later calls and never refreshed, so a field changed after this point leaves
        // equal messages hashing differently.
        this.hashCode = i;
        return i;
    }
}
