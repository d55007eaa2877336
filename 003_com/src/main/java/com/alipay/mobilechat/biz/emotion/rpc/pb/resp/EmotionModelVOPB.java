/*
 * Carries one emotion entry of a protobuf reply: two ids, a package id, a GIF flag and a shortcut
 * string, each bound to a fixed tag. Decoding code feeds values in through fillTagValue by tag
 * number, and the copy constructor takes field references from another instance. equals and
 * hashCode both walk the five fields in tag order 1 to 5, so they agree with each other. The hash
 * is memoised in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class EmotionModelVOPB extends Message {
    /**
     * Defaults per field. No field is initialised from them, so unset fields read null.
     */
    public static final String DEFAULT_EMOTIONFID = "";
    public static final String DEFAULT_EMOTIONID = "";
    public static final Boolean DEFAULT_HASGIF = Boolean.valueOf(false);
    public static final String DEFAULT_PACKAGEID = "";
    public static final String DEFAULT_SHORTCUT = "";
    public static final int TAG_EMOTIONFID = 2;
    public static final int TAG_EMOTIONID = 1;
    public static final int TAG_HASGIF = 4;
    public static final int TAG_PACKAGEID = 3;
    public static final int TAG_SHORTCUT = 5;
    @ProtoField(tag = 2, type = Datatype.STRING)

    public String emotionFid;
    @ProtoField(tag = 1, type = Datatype.STRING)

    public String emotionId;
    /**
     * The flag is a boxed Boolean, so null (unset) stays distinct from false.
     */
    @ProtoField(tag = 4, type = Datatype.BOOL)

    public Boolean hasGif;
    @ProtoField(tag = 3, type = Datatype.STRING)

    public String packageId;
    @ProtoField(tag = 5, type = Datatype.STRING)

    public String shortCut;

    /**
     * Copies the five references; all are immutable String or Boolean values. A null source yields
     * an all-null instance.
     */
    public EmotionModelVOPB(EmotionModelVOPB source) {
        super();
        if (source != null) {
            this.emotionId = source.emotionId;
            this.emotionFid = source.emotionFid;
            this.packageId = source.packageId;
            this.hasGif = source.hasGif;
            this.shortCut = source.shortCut;
        }
    }

    public EmotionModelVOPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmotionModelVOPB)) {
            return false;
        }
        EmotionModelVOPB emotionModelVOPB = (EmotionModelVOPB) obj;
        if (!equals(this.emotionId, emotionModelVOPB.emotionId) || !equals(this.emotionFid, emotionModelVOPB.emotionFid) || !equals(this.packageId, emotionModelVOPB.packageId) || !equals(this.hasGif, emotionModelVOPB.hasGif) || !equals(this.shortCut, emotionModelVOPB.shortCut)) {
            return false;
        }
        return true;
    }

    /**
     * Matches tags 1 to 5 and returns this. Unknown tags are ignored, null clears the field, and a
     * value of the wrong class throws ClassCastException.
     */
    public final EmotionModelVOPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_EMOTIONID:
                this.emotionId = (String) value;
                break;
            case TAG_EMOTIONFID:
                this.emotionFid = (String) value;
                break;
            case TAG_PACKAGEID:
                this.packageId = (String) value;
                break;
            case TAG_HASGIF:
                this.hasGif = (Boolean) value;
                break;
            case TAG_SHORTCUT:
                this.shortCut = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A cached nonzero value is returned at once. A computed hash of 0 cannot be told apart
        // from not-yet-computed, so it is recomputed on every call.
        if (result != 0) {
            return result;
        }
        int emotionFidHash;
        int packageIdHash;
        int hasGifHash;
        int shortCutHash;
        // The result is (((emotionId*37 + emotionFid)*37 + packageId)*37 + hasGif)*37 + shortCut,
        // with null fields counting 0. With only hasGif = true (hash 1231), every earlier step is
        // 0, giving (1231 + 0)*37 + 0 = 45,547.
        int afterEmotionId = (this.emotionId != null ? this.emotionId.hashCode() : 0) * 37;
        if (this.emotionFid != null) {
            emotionFidHash = this.emotionFid.hashCode();
        } else {
            emotionFidHash = 0;
        }
        int afterEmotionFid = (afterEmotionId + emotionFidHash) * 37;
        if (this.packageId != null) {
            packageIdHash = this.packageId.hashCode();
        } else {
            packageIdHash = 0;
        }
        int afterPackageId = (packageIdHash + afterEmotionFid) * 37;
        if (this.hasGif != null) {
            hasGifHash = this.hasGif.hashCode();
        } else {
            hasGifHash = 0;
        }
        int afterHasGif = (hasGifHash + afterPackageId) * 37;
        if (this.shortCut != null) {
            shortCutHash = this.shortCut.hashCode();
        } else {
            shortCutHash = 0;
        }
        int computed = shortCutHash + afterHasGif;
        this.hashCode = computed;
        return computed;
    }
}
