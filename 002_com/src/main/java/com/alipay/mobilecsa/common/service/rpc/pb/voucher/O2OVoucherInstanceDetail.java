/*
 * Holds one voucher instance as a Wire protobuf message: twelve scalar fields plus a nested
 * O2OVoucherDetail. fillTagValue sets one field per call by tag number 1 to 13 and returns this
 * for chaining, and the copy constructor copies all thirteen references from another instance.
 * equals and hashCode walk the same thirteen fields in tag order. hashCode caches its result in
 * the hashCode field inherited from Message, so a field changed after the first hashCode call
 * leaves the old cached value in place.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

public final class O2OVoucherInstanceDetail extends Message {
    /**
     * One default per scalar field: false for canPresent, 0 for the two Long fields and the empty
     * string for each String; voucherDetail has none.
     */
    public static final Boolean DEFAULT_CANPRESENT = Boolean.valueOf(false);
    public static final String DEFAULT_COMPLAIN = "";
    public static final String DEFAULT_COMPLAINURL = "";
    public static final Long DEFAULT_GMTEFFECTIVE = Long.valueOf(0);
    public static final Long DEFAULT_GMTEXPIRE = Long.valueOf(0);
    public static final String DEFAULT_INSTANCESTATUS = "";
    public static final String DEFAULT_ITEMTICKETID = "";
    public static final String DEFAULT_PARTNERID = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_PRESENTSTATUS = "";
    public static final String DEFAULT_SERIALNUMBER = "";
    public static final String DEFAULT_TRADENO = "";
    /**
     * Tag numbers 1 to 13 are declared out of numeric order. Each must match the literal case
     * label in fillTagValue for the same field, as TAG_CANPRESENT 6 matches case 6.
     */
    public static final int TAG_COMPLAIN = 12;
    public static final int TAG_COMPLAINURL = 13;
    public static final int TAG_GMTEFFECTIVE = 4;
    public static final int TAG_GMTEXPIRE = 5;
    public static final int TAG_CANPRESENT = 6;
    public static final int TAG_INSTANCESTATUS = 7;
    public static final int TAG_ITEMTICKETID = 11;
    public static final int TAG_PARTNERID = 10;
    public static final int TAG_PASSID = 2;
    public static final int TAG_PRESENTSTATUS = 8;
    public static final int TAG_SERIALNUMBER = 9;
    public static final int TAG_TRADENO = 3;
    public static final int TAG_VOUCHERDETAIL = 1;
    public Boolean canPresent;
    public String complain;
    public String complainUrl;
    public Long gmtEffective;
    public Long gmtExpire;
    public String instanceStatus;
    public String itemTicketId;
    public String partnerID;
    public String passId;
    public String presentStatus;
    public String serialNumber;
    public String tradeNo;
    public O2OVoucherDetail voucherDetail;

    /**
     * Shallow copy: each reference is copied, so voucherDetail is shared with the source rather
     * than cloned. A null source leaves every field null, and the inherited hash cache is not
     * copied.
     */
    public O2OVoucherInstanceDetail(O2OVoucherInstanceDetail o2OVoucherInstanceDetail) {
        super();
        if (o2OVoucherInstanceDetail != null) {
            this.voucherDetail = o2OVoucherInstanceDetail.voucherDetail;
            this.passId = o2OVoucherInstanceDetail.passId;
            this.tradeNo = o2OVoucherInstanceDetail.tradeNo;
            this.gmtEffective = o2OVoucherInstanceDetail.gmtEffective;
            this.gmtExpire = o2OVoucherInstanceDetail.gmtExpire;
            this.canPresent = o2OVoucherInstanceDetail.canPresent;
            this.instanceStatus = o2OVoucherInstanceDetail.instanceStatus;
            this.presentStatus = o2OVoucherInstanceDetail.presentStatus;
            this.serialNumber = o2OVoucherInstanceDetail.serialNumber;
            this.partnerID = o2OVoucherInstanceDetail.partnerID;
            this.itemTicketId = o2OVoucherInstanceDetail.itemTicketId;
            this.complain = o2OVoucherInstanceDetail.complain;
            this.complainUrl = o2OVoucherInstanceDetail.complainUrl;
        }
    }

    public O2OVoucherInstanceDetail() {
    }

    /**
     * Casts obj to the type of the field for tag i. A wrong type throws ClassCastException, a null
     * obj clears the field, and an unknown tag such as 14 matches no case and changes nothing.
     */
    public final O2OVoucherInstanceDetail fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.voucherDetail = (O2OVoucherDetail) obj;
                break;
            case 2:
                this.passId = (String) obj;
                break;
            case 3:
                this.tradeNo = (String) obj;
                break;
            case 4:
                this.gmtEffective = (Long) obj;
                break;
            case 5:
                this.gmtExpire = (Long) obj;
                break;
            case 6:
                this.canPresent = (Boolean) obj;
                break;
            case 7:
                this.instanceStatus = (String) obj;
                break;
            case 8:
                this.presentStatus = (String) obj;
                break;
            case 9:
                this.serialNumber = (String) obj;
                break;
            case 10:
                this.partnerID = (String) obj;
                break;
            case 11:
                this.itemTicketId = (String) obj;
                break;
            case 12:
                this.complain = (String) obj;
                break;
            case 13:
                this.complainUrl = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Identity returns true first, then instanceof rejects null and other classes. Fields are
     * compared in tag order through the inherited two-argument equals helper, stopping at the
     * first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OVoucherInstanceDetail)) {
            return false;
        }
        O2OVoucherInstanceDetail o2OVoucherInstanceDetail = (O2OVoucherInstanceDetail) obj;
        return equals((Object) this.voucherDetail, (Object) o2OVoucherInstanceDetail.voucherDetail) && equals((Object) this.passId, (Object) o2OVoucherInstanceDetail.passId) && equals((Object) this.tradeNo, (Object) o2OVoucherInstanceDetail.tradeNo) && equals((Object) this.gmtEffective, (Object) o2OVoucherInstanceDetail.gmtEffective) && equals((Object) this.gmtExpire, (Object) o2OVoucherInstanceDetail.gmtExpire) && equals((Object) this.canPresent, (Object) o2OVoucherInstanceDetail.canPresent) && equals((Object) this.instanceStatus, (Object) o2OVoucherInstanceDetail.instanceStatus) && equals((Object) this.presentStatus, (Object) o2OVoucherInstanceDetail.presentStatus) && equals((Object) this.serialNumber, (Object) o2OVoucherInstanceDetail.serialNumber) && equals((Object) this.partnerID, (Object) o2OVoucherInstanceDetail.partnerID) && equals((Object) this.itemTicketId, (Object) o2OVoucherInstanceDetail.itemTicketId) && equals((Object) this.complain, (Object) o2OVoucherInstanceDetail.complain) && equals((Object) this.complainUrl, (Object) o2OVoucherInstanceDetail.complainUrl);
    }

    @Override
    public final int hashCode() {
        // 0 in the inherited cache means the hash is not yet computed. A message whose hash really
        // is 0, such as one with every field null, therefore recomputes it on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Fold in tag order: the running total is multiplied by 37 and the next field's hash,
            // 0 when null, is added. A * 37 at a line's end belongs to the next field's step, so
            // keep it in place when inserting a field; int overflow wraps silently.
            int hashCode2 = (this.voucherDetail != null ? this.voucherDetail.hashCode() : 0) * 37;
            hashCode2 = ((hashCode2 + (this.passId != null ? this.passId.hashCode() : 0)) * 37) + (this.tradeNo != null ? this.tradeNo.hashCode() : 0);
            hashCode2 = ((hashCode2 * 37) + (this.gmtEffective != null ? this.gmtEffective.hashCode() : 0)) * 37;
            hashCode2 = ((hashCode2 + (this.gmtExpire != null ? this.gmtExpire.hashCode() : 0)) * 37) + (this.canPresent != null ? this.canPresent.hashCode() : 0);
            hashCode2 = ((hashCode2 * 37) + (this.instanceStatus != null ? this.instanceStatus.hashCode() : 0)) * 37;
            hashCode2 = ((hashCode2 + (this.presentStatus != null ? this.presentStatus.hashCode() : 0)) * 37) + (this.serialNumber != null ? this.serialNumber.hashCode() : 0);
            hashCode2 = ((hashCode2 * 37) + (this.partnerID != null ? this.partnerID.hashCode() : 0)) * 37;
            hashCode2 = ((hashCode2 + (this.itemTicketId != null ? this.itemTicketId.hashCode() : 0)) * 37) + (this.complain != null ? this.complain.hashCode() : 0);
            // Example: if only complainUrl is set to "a" (hash 97), the total is 0 up to this
            // line, so the result is 0 * 37 + 97 = 97.
            hashCode = (hashCode2 * 37) + (this.complainUrl != null ? this.complainUrl.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
