/*
 * A Wire protobuf message with an INT32 count at tag 1 and a repeated CommentBriefPB list at tag
 * 2. Its fields are set either by the copy constructor or tag by tag through fillTagValue. equals
 * and hashCode read the same two fields in tag order, and hashCode stores its result in the
 * inherited hashCode field so later calls reuse it.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommentInfoPB extends Message {
    public static final Integer DEFAULT_TOTALNUM = Integer.valueOf(0);
    public static final List<CommentBriefPB> DEFAULT_COMMENTS = Collections.emptyList();
    /**
     * Each TAG_ value must stay equal to the ProtoField tag on its field and to the fillTagValue
     * case that sets that field.
     */
    public static final int TAG_TOTALNUM = 1;
    public static final int TAG_COMMENTS = 2;
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer totalNum;
    @ProtoField(tag = 2, label = Label.REPEATED)
    public List<CommentBriefPB> comments;

    public CommentInfoPB() {

    }

    public CommentInfoPB(CommentInfoPB commentInfoPB) {
        super();
        if (commentInfoPB != null) {
            this.totalNum = commentInfoPB.totalNum;
            // Only the list goes through the inherited copyOf, because the Integer is immutable
            // and can be shared.
            this.comments = CommentInfoPB.copyOf(commentInfoPB.comments);
        }
    }

    public final boolean equals(Object object) {
        boolean result = false;
        if (object != this) {
            if (object instanceof CommentInfoPB) {
                final CommentInfoPB commentInfoPB = (CommentInfoPB) object;
                if (equals(totalNum, commentInfoPB.totalNum)) {
                    if (equals(comments, commentInfoPB.comments)) {
                        result = true;
                    }
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Assigns the value for tag i and returns this for chaining. A tag other than 1 or 2 changes
     * nothing, and a value of the wrong Java type throws ClassCastException.
     */
    public final CommentInfoPB fillTagValue(int i, Object object) {
        switch (i) {
            case 1:
                totalNum = (Integer) object;
                break;
            case 2:
                comments = immutableCopyOf((List) object);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash has not been computed yet, so a message whose real hash is 0 is
        // recomputed on every call. For example, totalNum 2 and comments null give 2*37+1 = 75.
        if (result == 0) {
            int i = 0;
            if (totalNum != null) {
                i = totalNum.hashCode();
            }
            int j = 1;
            if (comments != null) {
                j = comments.hashCode();
            }
            i = i * 37 + j;
            result = i;
            hashCode = i;
        }
        return result;
    }
}
