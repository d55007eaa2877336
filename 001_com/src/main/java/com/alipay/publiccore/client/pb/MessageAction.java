/*
 * Carries the interaction state of one piece of content as a Wire protobuf message: its id,
 * whether it is already liked, like and comment counts, and two view-info strings. The copy
 * constructor, the tag-driven fillTagValue setter, equals and hashCode each cover all six fields,
 * which keeps equals and hashCode consistent. hashCode caches its value in the inherited hashCode
 * field, and nothing in this class resets that cache when a public field is later reassigned.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MessageAction extends Message {
    /**
     * Defaults are declared only; the no-argument constructor leaves every field null.
     */
    public static final Boolean DEFAULT_ALREADYLIKED = Boolean.valueOf(false);
    public static final Long DEFAULT_COMMENTCOUNT = Long.valueOf(0);
    public static final String DEFAULT_CONTENTID = "";
    public static final Long DEFAULT_LIKEDCOUNT = Long.valueOf(0);
    public static final String DEFAULT_NEWVIEWINFO = "";
    public static final String DEFAULT_VIEWINFO = "";
    public static final int TAG_ALREADYLIKED = 2;
    public static final int TAG_COMMENTCOUNT = 4;
    public static final int TAG_CONTENTID = 1;
    public static final int TAG_LIKEDCOUNT = 3;
    public static final int TAG_NEWVIEWINFO = 6;
    public static final int TAG_VIEWINFO = 5;
    @ProtoField(tag = 2, type = Datatype.BOOL)
    public Boolean alreadyLiked;
    @ProtoField(tag = 4, type = Datatype.INT64)
    public Long commentCount;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String contentId;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public Long likedCount;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String newViewInfo;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String viewInfo;

    public MessageAction() {
    }

    /**
     * All six fields are immutable String and boxed values, so sharing them by reference leaves
     * the two messages independent.
     */
    public MessageAction(MessageAction obj) {
        super();
        if (obj != null) {
            this.contentId = obj.contentId;
            this.alreadyLiked = obj.alreadyLiked;
            this.likedCount = obj.likedCount;
            this.commentCount = obj.commentCount;
            this.viewInfo = obj.viewInfo;
            this.newViewInfo = obj.newViewInfo;
        }
    }

    /**
     * Tags other than 1 to 6 are ignored and the message is returned unchanged. A value of the
     * wrong type throws ClassCastException on the cast.
     */
    public final MessageAction fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_CONTENTID:
                this.contentId = (String) value;
                break;
            case TAG_ALREADYLIKED:
                this.alreadyLiked = (Boolean) value;
                break;
            case TAG_LIKEDCOUNT:
                this.likedCount = (Long) value;
                break;
            case TAG_COMMENTCOUNT:
                this.commentCount = (Long) value;
                break;
            case TAG_VIEWINFO:
                this.viewInfo = (String) value;
                break;
            case TAG_NEWVIEWINFO:
                this.newViewInfo = (String) value;
                break;
        }
        return this;
    }

    /**
     * Because the class is final, instanceof rejects null and every other type; the fields are
     * then compared pairwise with the inherited two-argument equals, stopping at the first
     * mismatch.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageAction)) {
            return false;
        }
        MessageAction o2 = (MessageAction) other;
        boolean z = true;
        if (!(equals(this.contentId, o2.contentId) && equals(this.alreadyLiked, o2.alreadyLiked) && equals(this.likedCount, o2.likedCount) && equals(this.commentCount, o2.commentCount) && equals(this.viewInfo, o2.viewInfo) && equals(this.newViewInfo, o2.newViewInfo))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // This local shadows the inherited cache field, which is why the cache is read and written
        // only as this.hashCode.
        int hashCode;
        // Zero marks an uncomputed hash, so with all six fields null the hash is 0 and is
        // recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Fields are folded in the same order equals compares them: ((((contentId*37 +
        // alreadyLiked)*37 + likedCount)*37 + commentCount)*37 + viewInfo)*37 + newViewInfo,
        // with null counting as 0.
        result = this.contentId != null ? this.contentId.hashCode() : 0;
        int hashCode2 = result * 37;
        if (this.alreadyLiked != null) {
            hashCode = this.alreadyLiked.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.likedCount != null) {
            hashCode = this.likedCount.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.commentCount != null) {
            result = this.commentCount.hashCode();
        } else {
            result = 0;
        }
        result = hashCode2 + result;
        // Example: with only commentCount = 2 set, the sum is 0 up to commentCount and then 2,
        // becomes 2*37 = 74 after viewInfo, and 74*37 = 2738 after newViewInfo.
        result = result * 37 + (this.viewInfo != null ? this.viewInfo.hashCode() : 0);
        result = result * 37 + (this.newViewInfo != null ? this.newViewInfo.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
