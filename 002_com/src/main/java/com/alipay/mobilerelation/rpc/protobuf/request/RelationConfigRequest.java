/*
 * Wire message with scope and subScope strings, two lists of user ids (to add and to delete), an
 * originalId and an action, under tags 1 to 6. The lists default to empty lists, pass through
 * copyOf in the copy constructor, and are stored through immutableCopyOf when set by tag. equals
 * compares all six fields in tag order, and hashCode folds them in the same order, caching the
 * result in the inherited hashCode field.
 */
package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RelationConfigRequest extends Message {
    public static final String DEFAULT_ACTION = "";
    /**
     * Both id-list defaults are immutable empty lists, assigned in the static block below.
     */
    public static final List DEFAULT_ADDUSERIDS;
    public static final List DEFAULT_DELUSERIDS;
    public static final String DEFAULT_ORIGINALID = "";
    public static final String DEFAULT_SCOPE = "";
    public static final String DEFAULT_SUBSCOPE = "";
    public static final int TAG_ACTION = 6;
    public static final int TAG_ADDUSERIDS = 3;
    public static final int TAG_DELUSERIDS = 4;
    public static final int TAG_ORIGINALID = 5;
    public static final int TAG_SCOPE = 1;
    public static final int TAG_SUBSCOPE = 2;
    public String action;
    public List addUserIds;
    public List delUserIds;
    public String originalId;
    public String scope;
    public String subScope;

    static {
        DEFAULT_ADDUSERIDS = Collections.emptyList();
        DEFAULT_DELUSERIDS = Collections.emptyList();
    }

    public RelationConfigRequest() {
    }

    /**
     * A null source leaves all fields null. The two lists go through copyOf, while the strings are
     * assigned directly.
     */
    public RelationConfigRequest(RelationConfigRequest relationConfigRequest) {
        super();
        if (relationConfigRequest != null) {
            this.scope = relationConfigRequest.scope;
            this.subScope = relationConfigRequest.subScope;
            this.addUserIds = copyOf(relationConfigRequest.addUserIds);
            this.delUserIds = copyOf(relationConfigRequest.delUserIds);
            this.originalId = relationConfigRequest.originalId;
            this.action = relationConfigRequest.action;
        }
    }

    /**
     * Tags 3 and 4 expect a List and store it via immutableCopyOf, while tags 1, 2, 5 and 6 expect
     * a String. Any other tag is ignored.
     */
    public final RelationConfigRequest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.scope = (String) obj;
                break;
            case 2:
                this.subScope = (String) obj;
                break;
            case 3:
                this.addUserIds = immutableCopyOf((List) obj);
                break;
            case 4:
                this.delUserIds = immutableCopyOf((List) obj);
                break;
            case 5:
                this.originalId = (String) obj;
                break;
            case 6:
                this.action = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelationConfigRequest)) {
            return false;
        }
        RelationConfigRequest relationConfigRequest = (RelationConfigRequest) obj;
        return equals(this.scope, relationConfigRequest.scope) && equals(this.subScope, relationConfigRequest.subScope) && equals(this.addUserIds, relationConfigRequest.addUserIds) && equals(this.delUserIds, relationConfigRequest.delUserIds) && equals(this.originalId, relationConfigRequest.originalId) && equals(this.action, relationConfigRequest.action);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // A non-zero value means the hash was already computed, so the cached value is returned.
        if (i != 0) {
            return i;
        }
        int hashCode = ((this.scope != null ? this.scope.hashCode() : 0) * 37) + (this.subScope != null ? this.subScope.hashCode() : 0);
        // A null list contributes 1 rather than 0, here and in the delUserIds term.
        int hashCode2 = ((hashCode * 37) + (this.addUserIds != null ? this.addUserIds.hashCode() : 1)) * 37;
        // i is reused to hold the delUserIds term.
        i = this.delUserIds != null ? this.delUserIds.hashCode() : 1;
        int hashCode3 = (i + hashCode2) * 37;
        int hashCode4 = (this.originalId != null ? this.originalId.hashCode() : 0) + hashCode3;
        // With every field null the steps give 0, then (0*37+1)*37 = 37, then (1+37)*37 = 1406,
        // plus 0, then 1406*37 = 52022, which is cached.
        int hashCode5 = (hashCode4 * 37) + (this.action != null ? this.action.hashCode() : 0);
        this.hashCode = hashCode5;
        return hashCode5;
    }
}
