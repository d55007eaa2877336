package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class EmotionPackageDetailVOPB extends Message {
    public static final String DEFAULT_AUTHOR = "";
    public static final String DEFAULT_BANNERFID = "";
    public static final String DEFAULT_COPYRIGHT = "";
    public static final String DEFAULT_DECLARE = "";
    public static final String DEFAULT_DECLAREURL = "";
    /**
     * Empty list given as the default for the repeated field; emotions itself still starts null.
     */
    public static final List<EmotionModelVOPB> DEFAULT_EMOTIONS = Collections.emptyList();
    public static final String DEFAULT_FULLDESC = "";
    public static final String DEFAULT_TIMELIMIT = "";
    public static final int TAG_AUTHOR = 6;
    public static final int TAG_BANNERFID = 2;
    public static final int TAG_COPYRIGHT = 9;
    public static final int TAG_DECLARE = 7;
    public static final int TAG_DECLAREURL = 8;
    public static final int TAG_EMOTIONPACKAGEBRIEFVO = 1;
    public static final int TAG_EMOTIONS = 3;
    public static final int TAG_FULLDESC = 5;
    public static final int TAG_TIMELIMIT = 4;
    @ProtoField(tag = 6, type = Datatype.STRING)

    public String author;
    @ProtoField(tag = 2, type = Datatype.STRING)

    public String bannerFid;
    @ProtoField(tag = 9, type = Datatype.STRING)

    public String copyright;
    @ProtoField(tag = 7, type = Datatype.STRING)

    public String declare;
    @ProtoField(tag = 8, type = Datatype.STRING)

    public String declareUrl;
    /**
     * Unlike the string fields, this carries no type; it holds a nested message whose own equals
     * and hashCode are used below.
     */
    @ProtoField(tag = 1)

    public EmotionPackageBriefVOPB emotionPackageBriefVO;
    /**
     * Repeated field held as a List. Per the List contract, equals and hashCode are positional, so
     * entry order matters.
     */
    @ProtoField(label = Label.REPEATED, tag = 3)

    public List<EmotionModelVOPB> emotions;
    @ProtoField(tag = 5, type = Datatype.STRING)

    public String fullDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)

    public String timeLimit;

    /**
     * Every field except emotions is assigned by reference, so the nested brief instance is shared
     * with source. emotions goes through the inherited copyOf helper instead.
     */
    public EmotionPackageDetailVOPB(EmotionPackageDetailVOPB source) {
        super();
        if (source != null) {
            this.emotionPackageBriefVO = source.emotionPackageBriefVO;
            this.bannerFid = source.bannerFid;
            this.emotions = copyOf(source.emotions);
            this.timeLimit = source.timeLimit;
            this.fullDesc = source.fullDesc;
            this.author = source.author;
            this.declare = source.declare;
            this.declareUrl = source.declareUrl;
            this.copyright = source.copyright;
        }
    }

    public EmotionPackageDetailVOPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmotionPackageDetailVOPB)) {
            return false;
        }
        EmotionPackageDetailVOPB emotionPackageDetailVOPB = (EmotionPackageDetailVOPB) obj;
        if (!equals(this.emotionPackageBriefVO, emotionPackageDetailVOPB.emotionPackageBriefVO) || !equals(this.bannerFid, emotionPackageDetailVOPB.bannerFid) || !equals(this.emotions, emotionPackageDetailVOPB.emotions) || !equals(this.timeLimit, emotionPackageDetailVOPB.timeLimit) || !equals(this.fullDesc, emotionPackageDetailVOPB.fullDesc) || !equals(this.author, emotionPackageDetailVOPB.author) || !equals(this.declare, emotionPackageDetailVOPB.declare) || !equals(this.declareUrl, emotionPackageDetailVOPB.declareUrl) || !equals(this.copyright, emotionPackageDetailVOPB.copyright)) {
            return false;
        }
        return true;
    }

    public final EmotionPackageDetailVOPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_EMOTIONPACKAGEBRIEFVO:
                this.emotionPackageBriefVO = (EmotionPackageBriefVOPB) value;
                break;
            case TAG_BANNERFID:
                this.bannerFid = (String) value;
                break;
            case TAG_EMOTIONS:
                // The decoded list goes through the inherited immutableCopyOf rather than being
                // stored directly. The raw List cast means element types are not checked here.
                this.emotions = immutableCopyOf((List) value);
                break;
            case TAG_TIMELIMIT:
                this.timeLimit = (String) value;
                break;
            case TAG_FULLDESC:
                this.fullDesc = (String) value;
                break;
            case TAG_AUTHOR:
                this.author = (String) value;
                break;
            case TAG_DECLARE:
                this.declare = (String) value;
                break;
            case TAG_DECLAREURL:
                this.declareUrl = (String) value;
                break;
            case TAG_COPYRIGHT:
                this.copyright = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A cached nonzero value is reused. Zero means not computed, and writes after caching
        // leave the cached value unchanged.
        if (result == 0) {
            int bannerFidHash;
            int emotionsHash;
            int timeLimitHash;
            int fullDescHash;
            int authorHash;
            int declareHash;
            int declareUrlHash;
            int copyrightHash;
            // Same 37-multiplier fold over nine fields in tag order. For an instance with every
            // field null, emotions adds 1 at step three and the other fields add 0, so the result
            // is 37^6 = 2,565,726,409, which wraps in int to -1,729,240,887. That is nonzero, so
            // even an empty instance gets cached.
            int afterBrief = (this.emotionPackageBriefVO != null ? this.emotionPackageBriefVO.hashCode() : 0) * 37;
            if (this.bannerFid != null) {
                bannerFidHash = this.bannerFid.hashCode();
            } else {
                bannerFidHash = 0;
            }
            int afterBannerFid = (bannerFidHash + afterBrief) * 37;
            // A null list counts as 1, the same value an empty List's hashCode gives. Null and
            // empty emotions therefore hash alike.
            if (this.emotions != null) {
                emotionsHash = this.emotions.hashCode();
            } else {
                emotionsHash = 1;
            }
            int afterEmotions = (emotionsHash + afterBannerFid) * 37;
            if (this.timeLimit != null) {
                timeLimitHash = this.timeLimit.hashCode();
            } else {
                timeLimitHash = 0;
            }
            int afterTimeLimit = (timeLimitHash + afterEmotions) * 37;
            if (this.fullDesc != null) {
                fullDescHash = this.fullDesc.hashCode();
            } else {
                fullDescHash = 0;
            }
            int afterFullDesc = (fullDescHash + afterTimeLimit) * 37;
            if (this.author != null) {
                authorHash = this.author.hashCode();
            } else {
                authorHash = 0;
            }
            int afterAuthor = (authorHash + afterFullDesc) * 37;
            if (this.declare != null) {
                declareHash = this.declare.hashCode();
            } else {
                declareHash = 0;
            }
            int afterDeclare = (declareHash + afterAuthor) * 37;
            if (this.declareUrl != null) {
                declareUrlHash = this.declareUrl.hashCode();
            } else {
                declareUrlHash = 0;
            }
            int afterDeclareUrl = (declareUrlHash + afterDeclare) * 37;
            if (this.copyright != null) {
                copyrightHash = this.copyright.hashCode();
            } else {
                copyrightHash = 0;
            }
            result = copyrightHash + afterDeclareUrl;
            this.hashCode = result;
        }
        return result;
    }
}
