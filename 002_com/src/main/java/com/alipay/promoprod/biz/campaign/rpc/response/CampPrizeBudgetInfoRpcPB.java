/*
 * Budget info for a campaign prize as a Wire message: beginTime (tag 1) and amount (tag 2) as
 * strings, plus prizeRemainAmountMap (tag 3), a map type from the request package. The copy
 * constructor assigns all three references, so a copy shares the map object with its source.
 * equals checks the fields in tag order, and hashCode folds them in the same order.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.alipay.promoprod.biz.campaign.rpc.request.MapStringCampSinglePrizeBudgetInfoRpcPB;
import com.squareup.wire.Message;

public final class CampPrizeBudgetInfoRpcPB extends Message {
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_BEGINTIME = "";
    public static final int TAG_AMOUNT = 2;
    public static final int TAG_BEGINTIME = 1;
    public static final int TAG_PRIZEREMAINAMOUNTMAP = 3;
    public String amount;
    public String beginTime;
    public MapStringCampSinglePrizeBudgetInfoRpcPB prizeRemainAmountMap;

    public CampPrizeBudgetInfoRpcPB(CampPrizeBudgetInfoRpcPB campPrizeBudgetInfoRpcPB) {
        super();
        if (campPrizeBudgetInfoRpcPB != null) {
            this.beginTime = campPrizeBudgetInfoRpcPB.beginTime;
            this.amount = campPrizeBudgetInfoRpcPB.amount;
            this.prizeRemainAmountMap = campPrizeBudgetInfoRpcPB.prizeRemainAmountMap;
        }
    }

    public CampPrizeBudgetInfoRpcPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CampPrizeBudgetInfoRpcPB)) {
            return false;
        }
        CampPrizeBudgetInfoRpcPB campPrizeBudgetInfoRpcPB = (CampPrizeBudgetInfoRpcPB) obj;
        if (!equals(this.beginTime, campPrizeBudgetInfoRpcPB.beginTime) || !equals(this.amount, campPrizeBudgetInfoRpcPB.amount) || !equals(this.prizeRemainAmountMap, campPrizeBudgetInfoRpcPB.prizeRemainAmountMap)) {
            return false;
        }
        return true;
    }

    /**
     * Chooses the field by tag number 1 to 3 and casts the value to that field's type. Other tags
     * are ignored, and the method returns this for chaining.
     */
    public final CampPrizeBudgetInfoRpcPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.beginTime = (String) obj;
        } else if (i == 2) {
            this.amount = (String) obj;
        } else if (i == 3) {
            this.prizeRemainAmountMap = (MapStringCampSinglePrizeBudgetInfoRpcPB) obj;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Folds the fields as ((beginTime * 37) + amount) * 37 + map, counting null as 0. A
        // beginTime of "a" alone gives 97 * 37 * 37 = 132793. An all-null message yields 0, which
        // leaves the cache empty, so it is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.beginTime;
        int i2 = str != null ? str.hashCode() : 0;
        int i3 = i2 * 37;
        String str2 = this.amount;
        int hashCode = (i3 + (str2 != null ? str2.hashCode() : 0)) * 37;
        MapStringCampSinglePrizeBudgetInfoRpcPB mapStringCampSinglePrizeBudgetInfoRpcPB = this.prizeRemainAmountMap;
        int hashCode2 = hashCode + (mapStringCampSinglePrizeBudgetInfoRpcPB != null ? mapStringCampSinglePrizeBudgetInfoRpcPB.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }
}
