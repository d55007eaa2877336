/*
 * Models a Wire protobuf message summarising comments: a total count, a tag list, a single top
 * comment of type O2OCommentDetail, and lists of best and top comments. fillTagValue fills one tag
 * at a time and wraps each incoming list with immutableCopyOf. The copy constructor passes the
 * lists through copyOf and shares the topComment reference. equals and hashCode walk the five
 * fields in tag order, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OCommentBrief extends Message {

    /**
     * The default lists are the shared empty list from Collections.emptyList. The raw List type
     * leaves element types unchecked at compile time.
     */
    public static final List DEFAULT_BESTCOMMENTS = Collections.emptyList();
    public static final List DEFAULT_TAGS = Collections.emptyList();
    public static final List DEFAULT_TOPCOMMENTS = Collections.emptyList();
    public static final Long DEFAULT_TOTALCOMMENTS = 0L;
    public static final int TAG_BESTCOMMENTS = 4;
    public static final int TAG_TAGS = 2;
    /**
     * TAG_TOPCOMMENT (3) and TAG_TOPCOMMENTS (5) differ by one letter. The first is a single
     * detail, the second a list.
     */
    public static final int TAG_TOPCOMMENT = 3;
    public static final int TAG_TOPCOMMENTS = 5;
    public static final int TAG_TOTALCOMMENTS = 1;
    public List bestComments;
    public List tags;
    public O2OCommentDetail topComment;
    public List topComments;
    public Long totalComments;

    public O2OCommentBrief() {
    }

    public O2OCommentBrief(O2OCommentBrief o2OCommentBrief) {
        super();
        if (o2OCommentBrief != null) {
            this.totalComments = o2OCommentBrief.totalComments;
            this.tags = copyOf(o2OCommentBrief.tags);
            this.topComment = o2OCommentBrief.topComment;
            this.bestComments = copyOf(o2OCommentBrief.bestComments);
            this.topComments = copyOf(o2OCommentBrief.topComments);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OCommentBrief)) {
            return false;
        }
        O2OCommentBrief o2OCommentBrief = (O2OCommentBrief) obj;
        return equals(this.totalComments, o2OCommentBrief.totalComments) && equals(this.tags, o2OCommentBrief.tags) && equals(this.topComment, o2OCommentBrief.topComment) && equals(this.bestComments, o2OCommentBrief.bestComments) && equals(this.topComments, o2OCommentBrief.topComments);
    }

    public final O2OCommentBrief fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.totalComments = (Long) obj;
                break;
            case 2:
                // A value that is not a List throws ClassCastException before immutableCopyOf
                // runs.
                this.tags = immutableCopyOf((List) obj);
                break;
            case 3:
                this.topComment = (O2OCommentDetail) obj;
                break;
            case 4:
                this.bestComments = immutableCopyOf((List) obj);
                break;
            case 5:
                this.topComments = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Null lists contribute 1 to the hash while null scalars contribute 0. An all-null brief
        // therefore hashes to 50691: 0, then (0 + 1) * 37 = 37, (37 + 0) * 37 = 1369, (1369 + 1) *
        // 37 = 50690, plus 1.
        int i2 = 1;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.totalComments != null) {
                hashCode2 = this.totalComments.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 *= 37;
            int hashCode3;
            if (this.tags != null) {
                hashCode3 = this.tags.hashCode();
            } else {
                hashCode3 = i2;
            }
            hashCode2 = (hashCode2 + hashCode3) * 37;
            if (this.topComment != null) {
                i = this.topComment.hashCode();
            }
            hashCode2 = (hashCode2 + i) * 37;
            if (this.bestComments != null) {
                hashCode3 = this.bestComments.hashCode();
            } else {
                hashCode3 = i2;
            }
            hashCode2 = (hashCode2 + hashCode3) * 37;
            if (this.topComments != null) {
                // i2 still holds 1 here, so it stands in for a null topComments list.
                i2 = this.topComments.hashCode();
            }
            hashCode = hashCode2 + i2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
