/*
 * Single prize budget entry as a Wire message with four string fields: beginTime, amount, prizeId
 * and prizeCode at tags 1 to 4. Both the copy constructor and fillTagValue assign the string
 * references directly. equals compares all four fields and hashCode mixes them in tag order, so
 * the two stay consistent for equal messages.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

public final class CampSinglePrizeBudgetInfoRpcPB extends Message {
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_BEGINTIME = "";
    public static final String DEFAULT_PRIZECODE = "";
    public static final String DEFAULT_PRIZEID = "";
    public static final int TAG_AMOUNT = 2;
    public static final int TAG_BEGINTIME = 1;
    public static final int TAG_PRIZECODE = 4;
    public static final int TAG_PRIZEID = 3;
    public String amount;
    public String beginTime;
    public String prizeCode;
    public String prizeId;

    public CampSinglePrizeBudgetInfoRpcPB(CampSinglePrizeBudgetInfoRpcPB campSinglePrizeBudgetInfoRpcPB) {
        super();
        if (campSinglePrizeBudgetInfoRpcPB != null) {
            this.beginTime = campSinglePrizeBudgetInfoRpcPB.beginTime;
            this.amount = campSinglePrizeBudgetInfoRpcPB.amount;
            this.prizeId = campSinglePrizeBudgetInfoRpcPB.prizeId;
            this.prizeCode = campSinglePrizeBudgetInfoRpcPB.prizeCode;
        }
    }

    public CampSinglePrizeBudgetInfoRpcPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CampSinglePrizeBudgetInfoRpcPB)) {
            return false;
        }
        CampSinglePrizeBudgetInfoRpcPB campSinglePrizeBudgetInfoRpcPB = (CampSinglePrizeBudgetInfoRpcPB) obj;
        if (!equals(this.beginTime, campSinglePrizeBudgetInfoRpcPB.beginTime) || !equals(this.amount, campSinglePrizeBudgetInfoRpcPB.amount) || !equals(this.prizeId, campSinglePrizeBudgetInfoRpcPB.prizeId) || !equals(this.prizeCode, campSinglePrizeBudgetInfoRpcPB.prizeCode)) {
            return false;
        }
        return true;
    }

    public final CampSinglePrizeBudgetInfoRpcPB fillTagValue(int i, Object obj) {
        // Each tag from 1 to 4 sets one string field. Other tags change nothing, and a non-String
        // value throws ClassCastException. The method returns this for chaining.
        if (i == 1) {
            this.beginTime = (String) obj;
        } else if (i == 2) {
            this.amount = (String) obj;
        } else if (i == 3) {
            this.prizeId = (String) obj;
        } else if (i == 4) {
            this.prizeCode = (String) obj;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Each step multiplies the running total by 37 before adding the next field's hash,
        // counting null as 0. A beginTime of "a" alone gives 97 * 37^3 = 4913341, while a prizeId
        // of "b" alone gives 98 * 37 = 3626. The result is stored in the inherited cache, so
        // fields should be set before the first call; an all-null message stays at 0 and is
        // recomputed each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.beginTime;
        int i2 = str != null ? str.hashCode() : 0;
        int i3 = i2 * 37;
        String str2 = this.amount;
        int hashCode = (i3 + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.prizeId;
        int hashCode2 = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str4 = this.prizeCode;
        int hashCode3 = hashCode2 + (str4 != null ? str4.hashCode() : 0);
        this.hashCode = hashCode3;
        return hashCode3;
    }
}
