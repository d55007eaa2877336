/*
 * Holds a Wire protobuf message of twenty-one fields, mostly strings, with three BOOL fields at
 * tags 7, 11 and 13. The TAG constants, the ProtoField annotations, the copy constructor, equals,
 * fillTagValue and hashCode each list the same fields in tag order. A field added or renamed in
 * one of these places must be changed in all of them, or copies, lookups by tag and equality
 * silently disagree. The hash is computed once and then cached in the inherited hashCode field.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BlessingCard extends Message {

    /**
     * These defaults are declared but never assigned here. The fields start as null, so a reader
     * of an unset string gets null rather than "", and a reader of an unset flag gets null rather
     * than false.
     */
    public static final String DEFAULT_CARDID = "";

    public static final String DEFAULT_CARDMID = "";

    public static final String DEFAULT_BRANDID = "";

    public static final String DEFAULT_LOGOURL = "";

    public static final String DEFAULT_SHOWMESSAGE = "";

    public static final String DEFAULT_PUBLICID = "";

    public static final Boolean DEFAULT_SCRATCHED = false;

    public static final String DEFAULT_BRANDADURL = "";

    public static final String DEFAULT_BRANDPICONEURL = "";

    public static final String DEFAULT_BRANDPICTWOURL = "";

    public static final Boolean DEFAULT_FROMWANNENG = false;

    public static final String DEFAULT_BRANDHOMEURL = "";

    public static final Boolean DEFAULT_WINNING = false;

    public static final String DEFAULT_PRIZENAME = "";

    public static final String DEFAULT_PRIZEDEC = "";

    public static final String DEFAULT_PRIZEURL = "";

    public static final String DEFAULT_UNPRIZEDEC = "";

    public static final String DEFAULT_BLESSINGNO = "";

    public static final String DEFAULT_WANNENGTRANSPICURL = "";

    public static final String DEFAULT_PRIZEBTNNAME = "";

    public static final String DEFAULT_FOLLOWDESC = "";

    /**
     * The tags run 1 to 21 without gaps, in the same order as the field declarations. fillTagValue
     * switches on these constants, so each one must equal the tag in the matching ProtoField
     * annotation.
     */
    public static final int TAG_CARDID = 1;

    public static final int TAG_CARDMID = 2;

    public static final int TAG_BRANDID = 3;

    public static final int TAG_LOGOURL = 4;

    public static final int TAG_SHOWMESSAGE = 5;

    public static final int TAG_PUBLICID = 6;

    public static final int TAG_SCRATCHED = 7;

    public static final int TAG_BRANDADURL = 8;

    public static final int TAG_BRANDPICONEURL = 9;

    public static final int TAG_BRANDPICTWOURL = 10;

    public static final int TAG_FROMWANNENG = 11;

    public static final int TAG_BRANDHOMEURL = 12;

    public static final int TAG_WINNING = 13;

    public static final int TAG_PRIZENAME = 14;

    public static final int TAG_PRIZEDEC = 15;

    public static final int TAG_PRIZEURL = 16;

    public static final int TAG_UNPRIZEDEC = 17;

    public static final int TAG_BLESSINGNO = 18;

    public static final int TAG_WANNENGTRANSPICURL = 19;

    public static final int TAG_PRIZEBTNNAME = 20;

    public static final int TAG_FOLLOWDESC = 21;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String cardId;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String cardMId;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String brandId;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public String logoUrl;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public String showMessage;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public String publicId;

    /**
     * This and the other two BOOL fields are boxed Booleans, so null is a third state distinct
     * from false. equals treats a card with null here as different from one with false.
     */
    @ProtoField(tag = 7, type = Datatype.BOOL)
    public Boolean scratched;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public String brandAdUrl;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String brandPicOneUrl;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public String brandPicTwoUrl;

    @ProtoField(tag = 11, type = Datatype.BOOL)
    public Boolean fromWanNeng;

    @ProtoField(tag = 12, type = Datatype.STRING)
    public String brandHomeUrl;

    @ProtoField(tag = 13, type = Datatype.BOOL)
    public Boolean winning;

    @ProtoField(tag = 14, type = Datatype.STRING)
    public String prizeName;

    @ProtoField(tag = 15, type = Datatype.STRING)
    public String prizeDec;

    @ProtoField(tag = 16, type = Datatype.STRING)
    public String prizeUrl;

    @ProtoField(tag = 17, type = Datatype.STRING)
    public String unPrizeDec;

    @ProtoField(tag = 18, type = Datatype.STRING)
    public String blessingNo;

    @ProtoField(tag = 19, type = Datatype.STRING)
    public String wanNengTransPicUrl;

    @ProtoField(tag = 20, type = Datatype.STRING)
    public String prizeBtnName;

    @ProtoField(tag = 21, type = Datatype.STRING)
    public String followDesc;

    public BlessingCard() {
    }

    /**
     * Copies all 21 references one by one. Strings and Booleans are immutable, so sharing them is
     * harmless. A null source leaves every field null.
     */
    public BlessingCard(BlessingCard builder) {
        super();
        if (builder != null) {
            this.cardId = builder.cardId;
            this.cardMId = builder.cardMId;
            this.brandId = builder.brandId;
            this.logoUrl = builder.logoUrl;
            this.showMessage = builder.showMessage;
            this.publicId = builder.publicId;
            this.scratched = builder.scratched;
            this.brandAdUrl = builder.brandAdUrl;
            this.brandPicOneUrl = builder.brandPicOneUrl;
            this.brandPicTwoUrl = builder.brandPicTwoUrl;
            this.fromWanNeng = builder.fromWanNeng;
            this.brandHomeUrl = builder.brandHomeUrl;
            this.winning = builder.winning;
            this.prizeName = builder.prizeName;
            this.prizeDec = builder.prizeDec;
            this.prizeUrl = builder.prizeUrl;
            this.unPrizeDec = builder.unPrizeDec;
            this.blessingNo = builder.blessingNo;
            this.wanNengTransPicUrl = builder.wanNengTransPicUrl;
            this.prizeBtnName = builder.prizeBtnName;
            this.followDesc = builder.followDesc;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof BlessingCard))
            return false;
        BlessingCard o = (BlessingCard) other;
        // Compares fields in tag order and stops at the first pair that differs. It covers exactly
        // the fields hashCode uses, which keeps equal cards hashing alike.
        return equals(this.cardId, o.cardId) && equals(this.cardMId, o.cardMId)
                && equals(this.brandId, o.brandId) && equals(this.logoUrl, o.logoUrl)
                && equals(this.showMessage, o.showMessage) && equals(this.publicId, o.publicId)
                && equals(this.scratched, o.scratched) && equals(this.brandAdUrl, o.brandAdUrl)
                && equals(this.brandPicOneUrl, o.brandPicOneUrl)
                && equals(this.brandPicTwoUrl, o.brandPicTwoUrl)
                && equals(this.fromWanNeng, o.fromWanNeng)
                && equals(this.brandHomeUrl, o.brandHomeUrl)
                && equals(this.winning, o.winning) && equals(this.prizeName, o.prizeName)
                && equals(this.prizeDec, o.prizeDec) && equals(this.prizeUrl, o.prizeUrl)
                && equals(this.unPrizeDec, o.unPrizeDec) && equals(this.blessingNo, o.blessingNo)
                && equals(this.wanNengTransPicUrl, o.wanNengTransPicUrl)
                && equals(this.prizeBtnName, o.prizeBtnName)
                && equals(this.followDesc, o.followDesc);
    }

    /**
     * Sets a single field by tag number, so the message can be built incrementally. Tag numbers
     * without a case are ignored and leave the card unchanged. A null value clears the field. A
     * value of the wrong class, for example a String for tag 7, throws ClassCastException.
     */
    public final BlessingCard fillTagValue(int fieldNumber, Object fieldValue) {
        switch (fieldNumber) {
            case TAG_CARDID:
                cardId = (String) fieldValue;
                break;
            case TAG_CARDMID:
                cardMId = (String) fieldValue;
                break;
            case TAG_BRANDID:
                brandId = (String) fieldValue;
                break;
            case TAG_LOGOURL:
                logoUrl = (String) fieldValue;
                break;
            case TAG_SHOWMESSAGE:
                showMessage = (String) fieldValue;
                break;
            case TAG_PUBLICID:
                publicId = (String) fieldValue;
                break;
            case TAG_SCRATCHED:
                scratched = (Boolean) fieldValue;
                break;
            case TAG_BRANDADURL:
                brandAdUrl = (String) fieldValue;
                break;
            case TAG_BRANDPICONEURL:
                brandPicOneUrl = (String) fieldValue;
                break;
            case TAG_BRANDPICTWOURL:
                brandPicTwoUrl = (String) fieldValue;
                break;
            case TAG_FROMWANNENG:
                fromWanNeng = (Boolean) fieldValue;
                break;
            case TAG_BRANDHOMEURL:
                brandHomeUrl = (String) fieldValue;
                break;
            case TAG_WINNING:
                winning = (Boolean) fieldValue;
                break;
            case TAG_PRIZENAME:
                prizeName = (String) fieldValue;
                break;
            case TAG_PRIZEDEC:
                prizeDec = (String) fieldValue;
                break;
            case TAG_PRIZEURL:
                prizeUrl = (String) fieldValue;
                break;
            case TAG_UNPRIZEDEC:
                unPrizeDec = (String) fieldValue;
                break;
            case TAG_BLESSINGNO:
                blessingNo = (String) fieldValue;
                break;
            case TAG_WANNENGTRANSPICURL:
                wanNengTransPicUrl = (String) fieldValue;
                break;
            case TAG_PRIZEBTNNAME:
                prizeBtnName = (String) fieldValue;
                break;
            case TAG_FOLLOWDESC:
                followDesc = (String) fieldValue;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero is the "not computed" marker, so a card whose fields are all null hashes to 0 and
        // is recomputed on every call.
        if (result == 0) {
            // Each later field multiplies the running total by 37 before adding its own hash, and
            // a null field adds 0. If only followDesc is set, to "a", the result is 97. If only
            // prizeBtnName is "a", the result is 97*37 = 3589, because it is multiplied once more.
            // With many non-null fields the product wraps around the int range, which is ordinary
            // int overflow.
            result = cardId != null ? cardId.hashCode() : 0;
            result = result * 37 + (cardMId != null ? cardMId.hashCode() : 0);
            result = result * 37 + (brandId != null ? brandId.hashCode() : 0);
            result = result * 37 + (logoUrl != null ? logoUrl.hashCode() : 0);
            result = result * 37 + (showMessage != null ? showMessage.hashCode() : 0);
            result = result * 37 + (publicId != null ? publicId.hashCode() : 0);
            result = result * 37 + (scratched != null ? scratched.hashCode() : 0);
            result = result * 37 + (brandAdUrl != null ? brandAdUrl.hashCode() : 0);
            result = result * 37 + (brandPicOneUrl != null ? brandPicOneUrl.hashCode() : 0);
            result = result * 37 + (brandPicTwoUrl != null ? brandPicTwoUrl.hashCode() : 0);
            result = result * 37 + (fromWanNeng != null ? fromWanNeng.hashCode() : 0);
            result = result * 37 + (brandHomeUrl != null ? brandHomeUrl.hashCode() : 0);
            result = result * 37 + (winning != null ? winning.hashCode() : 0);
            result = result * 37 + (prizeName != null ? prizeName.hashCode() : 0);
            result = result * 37 + (prizeDec != null ? prizeDec.hashCode() : 0);
            result = result * 37 + (prizeUrl != null ? prizeUrl.hashCode() : 0);
            result = result * 37 + (unPrizeDec != null ? unPrizeDec.hashCode() : 0);
            result = result * 37 + (blessingNo != null ? blessingNo.hashCode() : 0);
            result = result * 37 + (wanNengTransPicUrl != null ? wanNengTransPicUrl.hashCode() : 0);
            result = result * 37 + (prizeBtnName != null ? prizeBtnName.hashCode() : 0);
            result = result * 37 + (followDesc != null ? followDesc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
