/*
 * Carries the result of a message summary call as a Wire protobuf message. It holds the user id, a
 * success flag with a result code and description, received and sent counts as INT32 with amounts
 * as strings, and the year. Values arrive by tag through fillTagValue, the copy constructor clones
 * another instance, and equals and hashCode walk the nine fields in tag order 1 to 9. hashCode
 * caches its result in the inherited hashCode field, so the fields should be set before it is
 * first called.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageSummaryResponse extends Message {
    public static final String DEFAULT_RECEIVETOTALAMOUNT = "";
    /**
     * The numeric and boolean defaults are boxed to match the nullable wrapper fields. The fields
     * themselves start as null, not as these values.
     */
    public static final Integer DEFAULT_RECEIVETOTALCOUNT = Integer.valueOf(0);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_SENDTOTALAMOUNT = "";
    public static final Integer DEFAULT_SENDTOTALCOUNT = Integer.valueOf(0);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_YEAR = "";
    /**
     * Tags run 1 to 9 in the order userId, success, resultCode, resultDesc, receiveTotalCount,
     * receiveTotalAmount, sendTotalCount, sendTotalAmount, year. equals and hashCode follow the
     * same order.
     */
    public static final int TAG_RECEIVETOTALAMOUNT = 6;
    public static final int TAG_RECEIVETOTALCOUNT = 5;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SENDTOTALAMOUNT = 8;
    public static final int TAG_SENDTOTALCOUNT = 7;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_USERID = 1;
    public static final int TAG_YEAR = 9;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public String receiveTotalAmount;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public Integer receiveTotalCount;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultCode;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultDesc;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public String sendTotalAmount;

    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer sendTotalCount;

    @ProtoField(tag = 2, type = Datatype.BOOL)
    public Boolean success;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String userId;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String year;

    /**
     * Copies the references of all nine fields. The Integer and Boolean wrappers are immutable, so
     * sharing them does not couple the two copies. A null argument leaves every field null.
     */
    public MessageSummaryResponse(MessageSummaryResponse messageSummaryResponse) {
        super();
        if (messageSummaryResponse != null) {
            this.userId = messageSummaryResponse.userId;
            this.success = messageSummaryResponse.success;
            this.resultCode = messageSummaryResponse.resultCode;
            this.resultDesc = messageSummaryResponse.resultDesc;
            this.receiveTotalCount = messageSummaryResponse.receiveTotalCount;
            this.receiveTotalAmount = messageSummaryResponse.receiveTotalAmount;
            this.sendTotalCount = messageSummaryResponse.sendTotalCount;
            this.sendTotalAmount = messageSummaryResponse.sendTotalAmount;
            this.year = messageSummaryResponse.year;
        }
    }

    public MessageSummaryResponse() {
    }

    /**
     * Casts the value to the wrapper type for its tag (String, Boolean or Integer), so a
     * mismatched type throws ClassCastException. Unknown tags are ignored, and this is returned
     * for chaining.
     */
    public final MessageSummaryResponse fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.success = (Boolean) obj;
                break;
            case 3:
                this.resultCode = (String) obj;
                break;
            case 4:
                this.resultDesc = (String) obj;
                break;
            case 5:
                this.receiveTotalCount = (Integer) obj;
                break;
            case 6:
                this.receiveTotalAmount = (String) obj;
                break;
            case 7:
                this.sendTotalCount = (Integer) obj;
                break;
            case 8:
                this.sendTotalAmount = (String) obj;
                break;
            case 9:
                this.year = (String) obj;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageSummaryResponse)) {
            return false;
        }
        MessageSummaryResponse messageSummaryResponse = (MessageSummaryResponse) obj;
        // Compares the fields in tag order with the inherited two-argument helper and stops at the
        // first one that differs.
        return equals(this.userId, messageSummaryResponse.userId) && equals(this.success, messageSummaryResponse.success) && equals(this.resultCode, messageSummaryResponse.resultCode) && equals(this.resultDesc, messageSummaryResponse.resultDesc) && equals(this.receiveTotalCount, messageSummaryResponse.receiveTotalCount) && equals(this.receiveTotalAmount, messageSummaryResponse.receiveTotalAmount) && equals(this.sendTotalCount, messageSummaryResponse.sendTotalCount) && equals(this.sendTotalAmount, messageSummaryResponse.sendTotalAmount) && equals(this.year, messageSummaryResponse.year);
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a hash that works out to zero is recomputed on each
        // call.
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        // Folds the first five fields, with null counted as 0, multiplying by 37 between each. The
        // remaining four fields are added below in the same pattern, reusing i and hashCode2 as
        // temporaries.
        int hashCode2 = (((((((((this.userId != null ? this.userId.hashCode() : 0) * 37) + (this.success != null ? this.success.hashCode() : 0)) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.receiveTotalCount != null ? this.receiveTotalCount.hashCode() : 0)) * 37;
        if (this.receiveTotalAmount != null) {
            i = this.receiveTotalAmount.hashCode();
        } else {
            i = 0;
        }
        // Worked case: with only sendTotalCount set to 1 and all else null, i2 is 1, i becomes 37
        // after sendTotalAmount, and the result after year is 37 * 37 = 1369. The multiplications
        // wrap silently on int overflow.
        int i2 = ((hashCode2 + i) * 37) + (this.sendTotalCount != null ? this.sendTotalCount.hashCode() : 0);
        i = (37 * i2) + (this.sendTotalAmount != null ? this.sendTotalAmount.hashCode() : 0);
        if (this.year != null) {
            hashCode2 = this.year.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (i * 37) + hashCode2;
        this.hashCode = hashCode;
        return hashCode;
    }
}
