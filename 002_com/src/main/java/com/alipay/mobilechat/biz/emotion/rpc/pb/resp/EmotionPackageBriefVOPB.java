/*
 * Wire message describing one emoticon package in brief: packageId, name, packageFid, iconFid,
 * shortDesc, price and gmtCreate as strings, plus four Integer fields named flag, state, score and
 * type. Tags 1 to 11 map to the fields one-to-one. The copy constructor, fillTagValue, equals and
 * hashCode all walk the fields in that tag order.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;

public final class EmotionPackageBriefVOPB extends Message {

    /**
     * Fields start out null and nothing in this class assigns these defaults to them. A new
     * instance therefore is not equal to one whose fields hold these default values.
     */
    public static final String  DEFAULT_PACKAGEID = "";

    public static final String  DEFAULT_NAME      = "";

    public static final String  DEFAULT_PACKAGEFID = "";

    public static final Integer DEFAULT_FLAG      = 0;

    public static final Integer DEFAULT_STATE     = 0;

    public static final String  DEFAULT_ICONFID   = "";

    public static final String  DEFAULT_SHORTDESC = "";

    public static final String  DEFAULT_PRICE     = "";

    public static final String  DEFAULT_GMTCREATE = "";

    public static final Integer DEFAULT_SCORE     = 0;

    public static final Integer DEFAULT_TYPE      = 0;

    /**
     * The tag numbers fix the order of fillTagValue's cases and the order in which fields are
     * folded into the hash.
     */
    public static final int     TAG_PACKAGEID     = 1;

    public static final int     TAG_NAME          = 2;

    public static final int     TAG_PACKAGEFID    = 3;

    public static final int     TAG_FLAG          = 4;

    public static final int     TAG_STATE         = 5;

    public static final int     TAG_ICONFID       = 6;

    public static final int     TAG_SHORTDESC     = 7;

    public static final int     TAG_PRICE         = 8;

    public static final int     TAG_GMTCREATE     = 9;

    public static final int     TAG_SCORE         = 10;

    public static final int     TAG_TYPE          = 11;

    public String               packageId;

    public String               name;

    public String               packageFid;

    /**
     * flag, state, score and type are boxed Integers. A null value hashes to 0, the same as an
     * explicit 0, yet equals still treats null and 0 as different.
     */
    public Integer              flag;

    public Integer              state;

    public String               iconFid;

    public String               shortDesc;

    /**
     * price and gmtCreate are plain Strings, so no parsing or rounding happens here; they are
     * copied and compared only as exact text.
     */
    public String               price;

    public String               gmtCreate;

    public Integer              score;

    public Integer              type;

    public EmotionPackageBriefVOPB() {
    }

    public EmotionPackageBriefVOPB(EmotionPackageBriefVOPB other) {
        super();
        // A null source leaves all eleven fields null; otherwise every reference is copied over.
        if (other == null)
            return;
        this.packageId = other.packageId;
        this.name = other.name;
        this.packageFid = other.packageFid;
        this.flag = other.flag;
        this.state = other.state;
        this.iconFid = other.iconFid;
        this.shortDesc = other.shortDesc;
        this.price = other.price;
        this.gmtCreate = other.gmtCreate;
        this.score = other.score;
        this.type = other.type;
    }

    /**
     * Tags 1, 2, 3 and 6 to 9 take Strings, and tags 4, 5, 10 and 11 take Integers. A value of the
     * wrong type throws ClassCastException, and an unknown tag such as 12 changes nothing.
     */
    public final EmotionPackageBriefVOPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                packageId = (String) value;
                break;
            case 2:
                name = (String) value;
                break;
            case 3:
                packageFid = (String) value;
                break;
            case 4:
                flag = (Integer) value;
                break;
            case 5:
                state = (Integer) value;
                break;
            case 6:
                iconFid = (String) value;
                break;
            case 7:
                shortDesc = (String) value;
                break;
            case 8:
                price = (String) value;
                break;
            case 9:
                gmtCreate = (String) value;
                break;
            case 10:
                score = (Integer) value;
                break;
            case 11:
                type = (Integer) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        // Stops at the first field that differs, testing in tag order from packageId to type.
        return other == this
               || (other instanceof EmotionPackageBriefVOPB //
               && equals(packageId, ((EmotionPackageBriefVOPB) other).packageId) //
               && equals(name, ((EmotionPackageBriefVOPB) other).name) //
               && equals(packageFid, ((EmotionPackageBriefVOPB) other).packageFid) //
               && equals(flag, ((EmotionPackageBriefVOPB) other).flag) //
               && equals(state, ((EmotionPackageBriefVOPB) other).state) //
               && equals(iconFid, ((EmotionPackageBriefVOPB) other).iconFid) //
               && equals(shortDesc, ((EmotionPackageBriefVOPB) other).shortDesc) //
               && equals(price, ((EmotionPackageBriefVOPB) other).price) //
               && equals(gmtCreate, ((EmotionPackageBriefVOPB) other).gmtCreate) //
               && equals(score, ((EmotionPackageBriefVOPB) other).score) //
               && equals(type, ((EmotionPackageBriefVOPB) other).type));
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // Each of the eleven steps is hash*37 plus a field's hash. With only score 3 and type 2
        // set, the last two steps give 3 and then 3*37+2 = 113. Long strings make the product
        // overflow and wrap, which is defined int behavior in Java.
        if (hash == 0) {
            hash = packageId == null ? 0 : packageId.hashCode();
            hash = hash * 37 + (name == null ? 0 : name.hashCode());
            hash = hash * 37 + (packageFid == null ? 0 : packageFid.hashCode());
            hash = hash * 37 + (flag == null ? 0 : flag.hashCode());
            hash = hash * 37 + (state == null ? 0 : state.hashCode());
            hash = hash * 37 + (iconFid == null ? 0 : iconFid.hashCode());
            hash = hash * 37 + (shortDesc == null ? 0 : shortDesc.hashCode());
            hash = hash * 37 + (price == null ? 0 : price.hashCode());
            hash = hash * 37 + (gmtCreate == null ? 0 : gmtCreate.hashCode());
            hash = hash * 37 + (score == null ? 0 : score.hashCode());
            hash = hash * 37 + (type == null ? 0 : type.hashCode());
            // The value is stored only when it is nonzero. Fields are public and this cache is
            // never reset, so assign every field before the first hashCode call.
            this.hashCode = hash;
        }
        return hash;
    }
}
