/*
 * Wire message describing one emoticon: emotionId, emotionFid, the owning packageId, a hasGif flag
 * and a shortCut string. Tags 1 to 5 map to these five fields one-to-one. The copy constructor,
 * fillTagValue, equals and the cached hashCode all handle the fields in that same order.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;

public final class EmotionModelVOPB extends Message {

    public static final String  DEFAULT_EMOTIONID = "";

    public static final String  DEFAULT_EMOTIONFID = "";

    public static final String  DEFAULT_PACKAGEID = "";

    public static final Boolean DEFAULT_HASGIF = false;

    public static final String  DEFAULT_SHORTCUT = "";

    public static final int     TAG_EMOTIONID = 1;

    public static final int     TAG_EMOTIONFID = 2;

    public static final int     TAG_PACKAGEID = 3;

    public static final int     TAG_HASGIF = 4;

    public static final int     TAG_SHORTCUT = 5;

    public String               emotionId;

    public String               emotionFid;

    public String               packageId;

    /**
     * Boxed, so null (unset) and false stay separate values for equals and hashCode.
     */
    public Boolean              hasGif;

    public String               shortCut;

    public EmotionModelVOPB() {
    }

    public EmotionModelVOPB(EmotionModelVOPB other) {
        super();
        // The copy takes over the five references; a null source leaves every field null.
        if (other == null)
            return;
        this.emotionId = other.emotionId;
        this.emotionFid = other.emotionFid;
        this.packageId = other.packageId;
        this.hasGif = other.hasGif;
        this.shortCut = other.shortCut;
    }

    /**
     * Tags 1, 2, 3 and 5 take Strings and tag 4 takes a Boolean; a value of the wrong type throws
     * ClassCastException. Unmatched tags are ignored, and this is returned.
     */
    public final EmotionModelVOPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                emotionId = (String) value;
                break;
            case 2:
                emotionFid = (String) value;
                break;
            case 3:
                packageId = (String) value;
                break;
            case 4:
                hasGif = (Boolean) value;
                break;
            case 5:
                shortCut = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        // True for the same instance, or for another EmotionModelVOPB whose five fields all match.
        // Because the class is final, instanceof acts as an exact type test here, and null fails
        // it.
        return other == this
               || (other instanceof EmotionModelVOPB //
               && equals(emotionId, ((EmotionModelVOPB) other).emotionId) //
               && equals(emotionFid, ((EmotionModelVOPB) other).emotionFid) //
               && equals(packageId, ((EmotionModelVOPB) other).packageId) //
               && equals(hasGif, ((EmotionModelVOPB) other).hasGif) //
               && equals(shortCut, ((EmotionModelVOPB) other).shortCut));
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // Folds the fields in tag order with factor 37. With only hasGif true, the steps give 0,
        // 0, 0, 1231, then 1231*37 = 45547. If the total is 0 the cache stays unset and the hash
        // is recomputed on the next call.
        if (hash == 0) {
            hash = emotionId == null ? 0 : emotionId.hashCode();
            hash = hash * 37 + (emotionFid == null ? 0 : emotionFid.hashCode());
            hash = hash * 37 + (packageId == null ? 0 : packageId.hashCode());
            hash = hash * 37 + (hasGif == null ? 0 : hasGif.hashCode());
            hash = hash * 37 + (shortCut == null ? 0 : shortCut.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }
}
