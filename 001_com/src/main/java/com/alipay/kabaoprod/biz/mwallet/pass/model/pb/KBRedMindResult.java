/*
 * Holds a Wire protobuf message with three Boolean flags (hasRedPion, goToDetail,
 * queryShopSuccess), a repeated list of RedMindInfo entries, and five strings: validEnd,
 * moreListUrl, followingDiscount, viewPassDetails and moreDiscount. Fields are public and start
 * null. They are set one at a time by fillTagValue using the protobuf field number, or all at once
 * by the copy constructor. equals compares all nine fields. hashCode folds them in tag order with
 * multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class KBRedMindResult extends Message {
    /**
     * Per-field defaults. Fields are not initialised from them and start null.
     */
    public static final String DEFAULT_FOLLOWINGDISCOUNT = "";
    public static final Boolean DEFAULT_GOTODETAIL = Boolean.valueOf(false);
    public static final Boolean DEFAULT_HASREDPION = Boolean.valueOf(false);
    public static final String DEFAULT_MOREDISCOUNT = "";
    public static final String DEFAULT_MORELISTURL = "";
    public static final Boolean DEFAULT_QUERYSHOPSUCCESS = Boolean.valueOf(false);
    public static final List<RedMindInfo> DEFAULT_REDMINDINFOLIST = Collections.emptyList();
    public static final String DEFAULT_VALIDEND = "";
    public static final String DEFAULT_VIEWPASSDETAILS = "";
    public static final int TAG_FOLLOWINGDISCOUNT = 7;
    public static final int TAG_GOTODETAIL = 5;
    public static final int TAG_HASREDPION = 1;
    public static final int TAG_MOREDISCOUNT = 9;
    public static final int TAG_MORELISTURL = 4;
    public static final int TAG_QUERYSHOPSUCCESS = 6;
    public static final int TAG_REDMINDINFOLIST = 2;
    public static final int TAG_VALIDEND = 3;
    public static final int TAG_VIEWPASSDETAILS = 8;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String followingDiscount;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public Boolean goToDetail;
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean hasRedPion;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String moreDiscount;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String moreListUrl;
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public Boolean queryShopSuccess;
    /**
     * The only repeated field, tag 2. It goes through copyOf in the copy constructor and
     * immutableCopyOf in fillTagValue, unlike the scalar fields.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 2)
    public List<RedMindInfo> redMindInfoList;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String validEnd;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String viewPassDetails;

    public KBRedMindResult() {
    }

    /**
     * A null message leaves every field null. Otherwise the scalar fields are assigned by
     * reference and only the list passes through copyOf.
     */
    public KBRedMindResult(KBRedMindResult message) {
        super();
        if (message == null) {
            return;
        }
        this.hasRedPion = message.hasRedPion;
        this.redMindInfoList = copyOf(message.redMindInfoList);
        this.validEnd = message.validEnd;
        this.moreListUrl = message.moreListUrl;
        this.goToDetail = message.goToDetail;
        this.queryShopSuccess = message.queryShopSuccess;
        this.followingDiscount = message.followingDiscount;
        this.viewPassDetails = message.viewPassDetails;
        this.moreDiscount = message.moreDiscount;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Because the class is final, this accepts only KBRedMindResult instances, and null fails
        // the test.
        if (!(object instanceof KBRedMindResult)) {
            return false;
        }
        KBRedMindResult o = (KBRedMindResult) object;
        // Compares the nine fields in tag order using the inherited two-argument equals, stopping
        // at the first difference. The cached hash is not compared.
        if (!equals(this.hasRedPion, o.hasRedPion) || !equals(this.redMindInfoList, o.redMindInfoList) || !equals(this.validEnd, o.validEnd) || !equals(this.moreListUrl, o.moreListUrl) || !equals(this.goToDetail, o.goToDetail) || !equals(this.queryShopSuccess, o.queryShopSuccess) || !equals(this.followingDiscount, o.followingDiscount) || !equals(this.viewPassDetails, o.viewPassDetails) || !equals(this.moreDiscount, o.moreDiscount)) {
            return false;
        }
        return true;
    }

    /**
     * Assigns value to the field numbered fieldNumber and returns this for chaining. Numbers
     * outside 1 to 9 are ignored, and a value of the wrong type throws ClassCastException.
     */
    public final KBRedMindResult fillTagValue(int fieldNumber, Object value) {
        switch (fieldNumber) {
            case 1:
                this.hasRedPion = (Boolean) value;
                break;
            case 2:
                // The repeated field is stored through immutableCopyOf instead of the direct
                // assignment used for the others.
                this.redMindInfoList = immutableCopyOf((List) value);
                break;
            case 3:
                this.validEnd = (String) value;
                break;
            case 4:
                this.moreListUrl = (String) value;
                break;
            case 5:
                this.goToDetail = (Boolean) value;
                break;
            case 6:
                this.queryShopSuccess = (Boolean) value;
                break;
            case 7:
                this.followingDiscount = (String) value;
                break;
            case 8:
                this.viewPassDetails = (String) value;
                break;
            case 9:
                this.moreDiscount = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Zero marks the cache as empty, so a nonzero stored value is returned immediately, and a
        // hash that happens to be 0 is recomputed each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        int hashCode8;
        // Each field in tag order adds its hash (0 when null), and the total is multiplied by 37
        // before the next field. The arithmetic is int, so large totals wrap.
        if (this.hasRedPion != null) {
            hashCode = this.hasRedPion.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode * 37;
        // A null list contributes 1, not 0. For a message with every field null only this 1
        // survives, scaled by 37 seven times: 37^7 = 94931877133 wraps in int to 442596621, and
        // that is the empty message's hash.
        if (this.redMindInfoList != null) {
            hashCode2 = this.redMindInfoList.hashCode();
        } else {
            hashCode2 = 1;
        }
        result = (result + hashCode2) * 37;
        if (this.validEnd != null) {
            hashCode3 = this.validEnd.hashCode();
        } else {
            hashCode3 = 0;
        }
        result = (result + hashCode3) * 37;
        if (this.moreListUrl != null) {
            hashCode4 = this.moreListUrl.hashCode();
        } else {
            hashCode4 = 0;
        }
        result = (result + hashCode4) * 37;
        if (this.goToDetail != null) {
            hashCode5 = this.goToDetail.hashCode();
        } else {
            hashCode5 = 0;
        }
        result = (result + hashCode5) * 37;
        if (this.queryShopSuccess != null) {
            hashCode6 = this.queryShopSuccess.hashCode();
        } else {
            hashCode6 = 0;
        }
        result = (result + hashCode6) * 37;
        if (this.followingDiscount != null) {
            hashCode7 = this.followingDiscount.hashCode();
        } else {
            hashCode7 = 0;
        }
        result = (result + hashCode7) * 37;
        if (this.viewPassDetails != null) {
            hashCode8 = this.viewPassDetails.hashCode();
        } else {
            hashCode8 = 0;
        }
        hashCode = (result + hashCode8) * 37;
        if (this.moreDiscount != null) {
            i = this.moreDiscount.hashCode();
        }
        result = hashCode + i;
        // Caches the result in the inherited field checked at the start.
        this.hashCode = result;
        return result;
    }
}
