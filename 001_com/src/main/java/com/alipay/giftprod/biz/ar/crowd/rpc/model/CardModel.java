/*
 * Holds nine optional string fields, each bound to a protobuf tag by its ProtoField annotation and
 * mirrored by a TAG_ constant. Values arrive in one of two ways: all at once from another instance
 * through the copy constructor, or one tag at a time through fillTagValue. equals and hashCode
 * then compare and hash all nine fields in tag order, from cardMId (tag 1) to ciUrl (tag 9). The
 * hash is cached in the inherited hashCode field, so every field should be set before the instance
 * is first hashed.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** card */
public final class CardModel extends Message {

    public static final String DEFAULT_IURL = "";
    public static final String DEFAULT_BIURL = "";
    public static final String DEFAULT_IURLDIS = "";
    public static final String DEFAULT_BIURLDIS = "";
    public static final String DEFAULT_CARDMID = "";
    public static final String DEFAULT_PIURL = "";
    public static final String DEFAULT_PIURLDIS = "";
    public static final String DEFAULT_CIURL = "";
    public static final String DEFAULT_NAME = "";
    /**
     * Each TAG_ value must match the tag in the field's ProtoField annotation and the case label
     * in fillTagValue. Renumbering one without the other two makes fillTagValue write into the
     * wrong field.
     */
    public static final int TAG_BIURL = 5;
    public static final int TAG_BIURLDIS = 6;
    public static final int TAG_CARDMID = 1;
    public static final int TAG_CIURL = 9;
    public static final int TAG_IURL = 3;
    public static final int TAG_IURLDIS = 4;
    public static final int TAG_NAME = 2;
    public static final int TAG_PIURL = 7;
    public static final int TAG_PIURLDIS = 8;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String biUrl;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String biUrlDis;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String cardMId;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String ciUrl;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String iurl;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String iurlDis;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String piUrl;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String piUrlDis;

    public CardModel() {
    }

    /**
     * The copy is shallow and field by field. A null source leaves all nine fields null, as the
     * no-argument constructor does.
     */
    public CardModel(CardModel builder) {
        super();
        if (builder != null) {
            this.cardMId = builder.cardMId;
            this.name = builder.name;
            this.iurl = builder.iurl;
            this.iurlDis = builder.iurlDis;
            this.biUrl = builder.biUrl;
            this.biUrlDis = builder.biUrlDis;
            this.piUrl = builder.piUrl;
            this.piUrlDis = builder.piUrlDis;
            this.ciUrl = builder.ciUrl;
        }
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardModel)) {
            return false;
        }
        CardModel cardModel = (CardModel) o;
        // Compares the fields pairwise in tag order with the inherited two-argument equals helper,
        // and stops at the first pair that differs.
        return equals(this.cardMId, cardModel.cardMId) && equals(this.name, cardModel.name) && equals(this.iurl,
            cardModel.iurl) && equals(this.iurlDis, cardModel.iurlDis) && equals(this.biUrl, cardModel.biUrl)
            && equals(this.biUrlDis, cardModel.biUrlDis) && equals(this.piUrl, cardModel.piUrl)
            && equals(this.piUrlDis, cardModel.piUrlDis) && equals(this.ciUrl, cardModel.ciUrl);
    }

    /**
     * Sets the field whose tag is i and returns this, so calls can be chained. A tag outside 1 to
     * 9 is ignored. A non-String obj throws ClassCastException at the cast.
     */
    public final CardModel fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.cardMId = (String) obj;
                return this;
            case 2:
                this.name = (String) obj;
                return this;
            case 3:
                this.iurl = (String) obj;
                return this;
            case 4:
                this.iurlDis = (String) obj;
                return this;
            case 5:
                this.biUrl = (String) obj;
                return this;
            case 6:
                this.biUrlDis = (String) obj;
                return this;
            case 7:
                this.piUrl = (String) obj;
                return this;
            case 8:
                this.piUrlDis = (String) obj;
                return this;
            case 9:
                this.ciUrl = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // A nonzero cached value is returned at once. Because 0 also means "not yet computed", an
        // instance whose fields are all null hashes to 0 and is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.cardMId;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.name;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.iurl;
        int hashCode3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.iurlDis;
        int hashCode4 = str4 != null ? str4.hashCode() : 0;
        String str5 = this.biUrl;
        int hashCode5 = str5 != null ? str5.hashCode() : 0;
        String str6 = this.biUrlDis;
        int hashCode6 = str6 != null ? str6.hashCode() : 0;
        String str7 = this.piUrl;
        int hashCode7 = str7 != null ? str7.hashCode() : 0;
        String str8 = this.piUrlDis;
        int hashCode8 = str8 != null ? str8.hashCode() : 0;
        String str9 = this.ciUrl;
        // Folds the fields as h = h * 37 + fieldHash, starting from cardMId, with null fields
        // contributing 0. For example, if only piUrlDis is set and its string hash is 1, the
        // result is 1 * 37 + 0 = 37. Larger values wrap around silently in int arithmetic.
        int hashCode9 = ((hashCode8 + ((hashCode7 + ((hashCode6 + ((hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37))
            * 37) + (str9 != null ? str9.hashCode() : 0);
        // Nothing in this class clears the cache, so a field changed by fillTagValue after this
        // point does not change what hashCode returns.
        this.hashCode = hashCode9;
        return hashCode9;
    }
}
