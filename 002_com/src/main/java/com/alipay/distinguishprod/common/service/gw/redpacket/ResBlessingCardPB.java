/*
 * Holds one card record as a Wire protobuf message with twenty-one nullable fields: eighteen
 * strings plus the Booleans scratched, fromWanNeng and winning, each bound to a wire tag from 1 to
 * 21. Fields are written by direct assignment or by fillTagValue, which routes a decoded tag
 * number to its field. The copy constructor duplicates another instance's references. equals and
 * hashCode both cover every field in tag order, so adding a field means extending the constructor,
 * the switch, the equality chain and the hash chain together. hashCode caches its result in the
 * field inherited from Message, so every field must be set before the first hash.
 */
package com.alipay.distinguishprod.common.service.gw.redpacket;

import com.squareup.wire.Message;

public final class ResBlessingCardPB extends Message {
    /**
     * Default values for absent fields. The constructors never copy them into the fields, which
     * start as null.
     */
    public static final String DEFAULT_BLESSINGNO = "";
    public static final String DEFAULT_BRANDADURL = "";
    public static final String DEFAULT_BRANDHOMEURL = "";
    public static final String DEFAULT_BRANDID = "";
    public static final String DEFAULT_BRANDPICONEURL = "";
    public static final String DEFAULT_BRANDPICTWOURL = "";
    public static final String DEFAULT_CARDID = "";
    public static final String DEFAULT_CARDMID = "";
    public static final String DEFAULT_FOLLOWDESC = "";
    public static final Boolean DEFAULT_FROMWANNENG = Boolean.valueOf(false);
    public static final String DEFAULT_LOGOURL = "";
    public static final String DEFAULT_PRIZEBTNNAME = "";
    public static final String DEFAULT_PRIZEDEC = "";
    public static final String DEFAULT_PRIZENAME = "";
    public static final String DEFAULT_PRIZEURL = "";
    public static final String DEFAULT_PUBLICID = "";
    public static final Boolean DEFAULT_SCRATCHED = Boolean.valueOf(false);
    public static final String DEFAULT_SHOWMESSAGE = "";
    public static final String DEFAULT_UNPRIZEDEC = "";
    public static final String DEFAULT_WANNENGTRANSPICURL = "";
    public static final Boolean DEFAULT_WINNING = Boolean.valueOf(false);
    /**
     * These constants are declared alphabetically, but fillTagValue, equals and hashCode follow
     * numeric tag order. fillTagValue repeats each number as a literal case label, so a renumbered
     * tag has to be changed in both places.
     */
    public static final int TAG_BLESSINGNO = 18;
    public static final int TAG_BRANDADURL = 8;
    public static final int TAG_BRANDHOMEURL = 12;
    public static final int TAG_BRANDID = 3;
    public static final int TAG_BRANDPICONEURL = 9;
    public static final int TAG_BRANDPICTWOURL = 10;
    public static final int TAG_CARDID = 1;
    public static final int TAG_CARDMID = 2;
    public static final int TAG_FOLLOWDESC = 21;
    public static final int TAG_FROMWANNENG = 11;
    public static final int TAG_LOGOURL = 4;
    public static final int TAG_PRIZEBTNNAME = 20;
    public static final int TAG_PRIZEDEC = 15;
    public static final int TAG_PRIZENAME = 14;
    public static final int TAG_PRIZEURL = 16;
    public static final int TAG_PUBLICID = 6;
    public static final int TAG_SCRATCHED = 7;
    public static final int TAG_SHOWMESSAGE = 5;
    public static final int TAG_UNPRIZEDEC = 17;
    public static final int TAG_WANNENGTRANSPICURL = 19;
    public static final int TAG_WINNING = 13;
    /**
     * Every field is boxed or a reference, so null marks "not set". Two messages where one has
     * null and the other has an empty string still hash alike, because both contribute 0.
     */
    public String blessingNo;
    public String brandAdUrl;
    public String brandHomeUrl;
    public String brandId;
    public String brandPicOneUrl;
    public String brandPicTwoUrl;
    public String cardId;
    public String cardMId;
    public String followDesc;
    public Boolean fromWanNeng;
    public String logoUrl;
    public String prizeBtnName;
    public String prizeDec;
    public String prizeName;
    public String prizeUrl;
    public String publicId;
    public Boolean scratched;
    public String showMessage;
    public String unPrizeDec;
    public String wanNengTransPicUrl;
    public Boolean winning;

    public ResBlessingCardPB() {
    }

    /**
     * Field-by-field shallow copy in tag order. Strings and Booleans are immutable, so sharing
     * their references is enough for this message to diverge independently later. A null argument
     * leaves all twenty-one fields null.
     */
    public ResBlessingCardPB(ResBlessingCardPB other) {
        super();
        if (other != null) {
            this.cardId = other.cardId;
            this.cardMId = other.cardMId;
            this.brandId = other.brandId;
            this.logoUrl = other.logoUrl;
            this.showMessage = other.showMessage;
            this.publicId = other.publicId;
            this.scratched = other.scratched;
            this.brandAdUrl = other.brandAdUrl;
            this.brandPicOneUrl = other.brandPicOneUrl;
            this.brandPicTwoUrl = other.brandPicTwoUrl;
            this.fromWanNeng = other.fromWanNeng;
            this.brandHomeUrl = other.brandHomeUrl;
            this.winning = other.winning;
            this.prizeName = other.prizeName;
            this.prizeDec = other.prizeDec;
            this.prizeUrl = other.prizeUrl;
            this.unPrizeDec = other.unPrizeDec;
            this.blessingNo = other.blessingNo;
            this.wanNengTransPicUrl = other.wanNengTransPicUrl;
            this.prizeBtnName = other.prizeBtnName;
            this.followDesc = other.followDesc;
        }
    }

    /**
     * True for the same instance, false for anything that is not a ResBlessingCardPB. Otherwise
     * all twenty-one fields are compared pairwise through Message's two-argument equals helper.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResBlessingCardPB)) {
            return false;
        }
        ResBlessingCardPB resBlessingCardPB = (ResBlessingCardPB) obj;
        // The chain is evaluated left to right and stops at the first differing field. Its field
        // list must match the one in hashCode, or equal messages could hash differently.
        if (!(equals(this.cardId, resBlessingCardPB.cardId) && equals(this.cardMId, resBlessingCardPB.cardMId) && equals(this.brandId, resBlessingCardPB.brandId) && equals(this.logoUrl, resBlessingCardPB.logoUrl) && equals(this.showMessage, resBlessingCardPB.showMessage) && equals(this.publicId, resBlessingCardPB.publicId) && equals(this.scratched, resBlessingCardPB.scratched) && equals(this.brandAdUrl, resBlessingCardPB.brandAdUrl) && equals(this.brandPicOneUrl, resBlessingCardPB.brandPicOneUrl) && equals(this.brandPicTwoUrl, resBlessingCardPB.brandPicTwoUrl) && equals(this.fromWanNeng, resBlessingCardPB.fromWanNeng) && equals(this.brandHomeUrl, resBlessingCardPB.brandHomeUrl) && equals(this.winning, resBlessingCardPB.winning) && equals(this.prizeName, resBlessingCardPB.prizeName) && equals(this.prizeDec, resBlessingCardPB.prizeDec) && equals(this.prizeUrl, resBlessingCardPB.prizeUrl) && equals(this.unPrizeDec, resBlessingCardPB.unPrizeDec) && equals(this.blessingNo, resBlessingCardPB.blessingNo) && equals(this.wanNengTransPicUrl, resBlessingCardPB.wanNengTransPicUrl) && equals(this.prizeBtnName, resBlessingCardPB.prizeBtnName) && equals(this.followDesc, resBlessingCardPB.followDesc))) {
            result = false;
        }
        return result;
    }

    /**
     * Assigns obj to the field whose tag is i and returns this for chaining. The cast throws
     * ClassCastException when obj has the wrong type, for example fillTagValue(7, "true") fails
     * because tag 7 is the Boolean scratched, while fillTagValue(7, Boolean.TRUE) succeeds. Tags
     * outside 1 to 21 match no case and leave the message unchanged.
     */
    public final ResBlessingCardPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.cardId = (String) obj;
                break;
            case 2:
                this.cardMId = (String) obj;
                break;
            case 3:
                this.brandId = (String) obj;
                break;
            case 4:
                this.logoUrl = (String) obj;
                break;
            case 5:
                this.showMessage = (String) obj;
                break;
            case 6:
                this.publicId = (String) obj;
                break;
            case 7:
                this.scratched = (Boolean) obj;
                break;
            case 8:
                this.brandAdUrl = (String) obj;
                break;
            case 9:
                this.brandPicOneUrl = (String) obj;
                break;
            case 10:
                this.brandPicTwoUrl = (String) obj;
                break;
            case 11:
                this.fromWanNeng = (Boolean) obj;
                break;
            case 12:
                this.brandHomeUrl = (String) obj;
                break;
            case 13:
                this.winning = (Boolean) obj;
                break;
            case 14:
                this.prizeName = (String) obj;
                break;
            case 15:
                this.prizeDec = (String) obj;
                break;
            case 16:
                this.prizeUrl = (String) obj;
                break;
            case 17:
                this.unPrizeDec = (String) obj;
                break;
            case 18:
                this.blessingNo = (String) obj;
                break;
            case 19:
                this.wanNengTransPicUrl = (String) obj;
                break;
            case 20:
                this.prizeBtnName = (String) obj;
                break;
            case 21:
                this.followDesc = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Computes the hash only while the cached value in the inherited hashCode field is 0, then
     * stores it. Assigning a field afterwards, directly or through fillTagValue, leaves the old
     * hash in place. A computed total of 0 is never remembered, so such a message rehashes on
     * every call.
     */
    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // This line is the first step of h = h * 37 + fieldHash over the fields in tag order.
            // Scaling cardId now and adding cardMId unscaled is equivalent to starting from 0.
            // Example: with only winning set, to Boolean.FALSE (hash 1237), hashCode13 is 1237,
            // and the eight later steps give 1237 * 37^8, wrapped by int overflow.
            int hashCode = (this.cardId != null ? this.cardId.hashCode() : 0) * 37;
            int hashCode2 = (this.cardMId != null ? this.cardMId.hashCode() : 0) + hashCode;
            int hashCode3 = (this.brandId != null ? this.brandId.hashCode() : 0) + (hashCode2 * 37);
            int hashCode4 = (this.logoUrl != null ? this.logoUrl.hashCode() : 0) + (hashCode3 * 37);
            int hashCode5 = (this.showMessage != null ? this.showMessage.hashCode() : 0) + (hashCode4 * 37);
            int hashCode6 = (this.publicId != null ? this.publicId.hashCode() : 0) + (hashCode5 * 37);
            int hashCode7 = (this.scratched != null ? this.scratched.hashCode() : 0) + (hashCode6 * 37);
            int hashCode8 = (this.brandAdUrl != null ? this.brandAdUrl.hashCode() : 0) + (hashCode7 * 37);
            int hashCode9 = (this.brandPicOneUrl != null ? this.brandPicOneUrl.hashCode() : 0) + (hashCode8 * 37);
            int hashCode10 = (this.brandPicTwoUrl != null ? this.brandPicTwoUrl.hashCode() : 0) + (hashCode9 * 37);
            int hashCode11 = (this.fromWanNeng != null ? this.fromWanNeng.hashCode() : 0) + (hashCode10 * 37);
            int hashCode12 = (this.brandHomeUrl != null ? this.brandHomeUrl.hashCode() : 0) + (hashCode11 * 37);
            int hashCode13 = (this.winning != null ? this.winning.hashCode() : 0) + (hashCode12 * 37);
            int hashCode14 = (this.prizeName != null ? this.prizeName.hashCode() : 0) + (hashCode13 * 37);
            int hashCode15 = (this.prizeDec != null ? this.prizeDec.hashCode() : 0) + (hashCode14 * 37);
            int hashCode16 = (this.prizeUrl != null ? this.prizeUrl.hashCode() : 0) + (hashCode15 * 37);
            int hashCode17 = (this.unPrizeDec != null ? this.unPrizeDec.hashCode() : 0) + (hashCode16 * 37);
            int hashCode18 = (this.blessingNo != null ? this.blessingNo.hashCode() : 0) + (hashCode17 * 37);
            int hashCode19 = (this.wanNengTransPicUrl != null ? this.wanNengTransPicUrl.hashCode() : 0) + (hashCode18 * 37);
            int hashCode20 = (this.prizeBtnName != null ? this.prizeBtnName.hashCode() : 0) + (hashCode19 * 37);
            // i is still 0 in this branch, so leaving it alone when followDesc is null supplies
            // the 0 term for the final field.
            if (this.followDesc != null) {
                i = this.followDesc.hashCode();
            }
            // Scales the running total one last time for tag 21, matching the pattern of every
            // earlier step.
            i += hashCode20 * 37;
            this.hashCode = i;
        }
        return i;
    }
}
