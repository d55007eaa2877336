/*
 * Request message with two fields: ruleId at tag 1 and extendParams, a MapStringString, at tag 2.
 * The copy constructor assigns both references directly, so a copy shares the same extendParams
 * object with its source. fillTagValue dispatches on the tag, and equals requires both fields to
 * match.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

public final class RuleCenterAnalyzeRequestPB extends Message {
    public static final String DEFAULT_RULEID = "";
    public static final int TAG_EXTENDPARAMS = 2;
    public static final int TAG_RULEID = 1;
    public MapStringString extendParams;
    public String ruleId;

    public RuleCenterAnalyzeRequestPB(RuleCenterAnalyzeRequestPB ruleCenterAnalyzeRequestPB) {
        super();
        if (ruleCenterAnalyzeRequestPB != null) {
            this.ruleId = ruleCenterAnalyzeRequestPB.ruleId;
            this.extendParams = ruleCenterAnalyzeRequestPB.extendParams;
        }
    }

    public RuleCenterAnalyzeRequestPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RuleCenterAnalyzeRequestPB)) {
            return false;
        }
        RuleCenterAnalyzeRequestPB ruleCenterAnalyzeRequestPB = (RuleCenterAnalyzeRequestPB) obj;
        if (!equals(this.ruleId, ruleCenterAnalyzeRequestPB.ruleId) || !equals(this.extendParams, ruleCenterAnalyzeRequestPB.extendParams)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 sets ruleId and tag 2 sets extendParams. Any other tag leaves the message unchanged,
     * and the method returns this for chaining.
     */
    public final RuleCenterAnalyzeRequestPB fillTagValue(int i, Object obj) {
        if (i != 1) {
            if (i == 2) {
                this.extendParams = (MapStringString) obj;
            }
        } else {
            this.ruleId = (String) obj;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Combines the fields as hash(ruleId) * 37 + hash(extendParams), counting null as 0. For a
        // ruleId of "a" and no extendParams this gives 97 * 37 = 3589. The result is then stored
        // in the inherited cache, which later field changes do not clear.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.ruleId;
        int i2 = str != null ? str.hashCode() : 0;
        int i3 = i2 * 37;
        MapStringString mapStringString = this.extendParams;
        int hashCode = i3 + (mapStringString != null ? mapStringString.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
