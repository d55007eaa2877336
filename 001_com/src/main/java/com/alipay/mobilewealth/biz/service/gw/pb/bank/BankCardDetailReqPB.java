/*
 * Wire protobuf request carrying three string fields: cardIndexNo (tag 1), cardType (tag 2) and
 * instId (tag 3). fillTagValue fills a field by its tag number. equals and hashCode cover all
 * three fields in tag order, and the copy constructor clones another request.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class BankCardDetailReqPB extends Message {

    public static final String DEFAULT_CARDINDEXNO = "";
    public static final String DEFAULT_CARDTYPE    = "";
    public static final String DEFAULT_INSTID      = "";
    public static final int    TAG_CARDINDEXNO     = 1;
    public static final int    TAG_CARDTYPE        = 2;
    public static final int    TAG_INSTID          = 3;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String  cardIndexNo;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String  cardType;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String  instId;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BankCardDetailReqPB)) {
            return false;
        }
        BankCardDetailReqPB other = (BankCardDetailReqPB) obj;
        // Fields are compared with the inherited null-aware equals helper. Two requests with all
        // fields null are equal.
        return equals(cardIndexNo, other.cardIndexNo)
            && equals(cardType, other.cardType)
            && equals(instId, other.instId);

    }

    @Override
    public final int hashCode() {
        // Cached after the first nonzero result. Example: cardIndexNo "a" (hash 97), others null
        // gives (97*37+0)*37+0 = 132793. Set fields before hashing, since fillTagValue leaves the
        // cache alone.
        int result = hashCode;
        if (result == 0) {
            result = cardIndexNo != null ? cardIndexNo.hashCode() : 0;
            result = result * 37 + (cardType != null ? cardType.hashCode() : 0);
            result = result * 37 + (instId != null ? instId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Returns this so calls chain. Unmatched tags are ignored, and non-String values throw
     * ClassCastException.
     */
    public final BankCardDetailReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                cardIndexNo = (String) value;
                break;
            case 2:
                cardType = (String) value;
                break;
            case 3:
                instId = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    public BankCardDetailReqPB() {
    }

    /**
     * A null source leaves every field null.
     */
    public BankCardDetailReqPB(BankCardDetailReqPB builder) {
        super();
        if (builder == null) {
            return;
        }
        cardIndexNo = builder.cardIndexNo;
        cardType = builder.cardType;
        instId = builder.instId;
    }
}
