/*
 * Holds one message's payload as twelve optional fields, eleven Strings and one Long, each bound
 * to a tag from 1 to 12. Wire decoding sets them one at a time through fillTagValue, and the copy
 * constructor duplicates another instance. equals and hashCode cover all twelve fields in the same
 * order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

/**
 * 消息payload
 */
public final class MessagePayload extends Message {

    public static final String DEFAULT_MFROM = "";
    public static final String DEFAULT_MTYPE = "";
    public static final String DEFAULT_MSENDTYPE = "";
    public static final String DEFAULT_MSUM = "";
    public static final String DEFAULT_MDATA = "";
    public static final Long DEFAULT_BTIME = 0L;
    public static final String DEFAULT_BMSGID = "";
    public static final String DEFAULT_PUBLICBIZTYPE = "";
    public static final String DEFAULT_LIFETEMPLATEID = "";
    public static final String DEFAULT_CONTENTID = "";
    public static final String DEFAULT_MSGBIZTYPE = "";
    public static final String DEFAULT_MNEWSUM = "";
    /**
     * Each tag number is a key that fillTagValue switches on, in the same order as the fields. The
     * numbers must stay unique, or two cases would claim the same key.
     */
    public static final int TAG_MFROM = 1;
    public static final int TAG_MTYPE = 2;
    public static final int TAG_MSENDTYPE = 3;
    public static final int TAG_MSUM = 4;
    public static final int TAG_MDATA = 5;
    public static final int TAG_BTIME = 6;
    public static final int TAG_BMSGID = 7;
    public static final int TAG_PUBLICBIZTYPE = 8;
    public static final int TAG_LIFETEMPLATEID = 9;
    public static final int TAG_CONTENTID = 10;
    public static final int TAG_MSGBIZTYPE = 11;
    public static final int TAG_MNEWSUM = 12;

    public String mFrom;

    /**
     * 消息类型
     */
    public String mType;

    public String mSendType;

    public String mSum;

    /**
     * 消息的data内容
     */
    public String mData;

    /**
     * This is the only numeric field. fillTagValue casts the value for tag 6 to Long, so an
     * Integer value there throws at the cast.
     */
    public Long bTime;

    public String bMsgId;

    public String publicBizType;

    public String lifeTemplateId;

    public String contentId;

    public String msgBizType;

    public String mNewSum;

    /**
     * Leaves all twelve fields null. No DEFAULT_ constant is assigned here.
     */
    public MessagePayload() {

    }

    /**
     * Takes every field reference from the source, which holds only immutable String and Long
     * values. A null source gives an all-null payload.
     */
    public MessagePayload(MessagePayload builder) {
        super();
        if (builder != null) {
            this.mFrom = builder.mFrom;
            this.mType = builder.mType;
            this.mSendType = builder.mSendType;
            this.mSum = builder.mSum;
            this.mData = builder.mData;
            this.bTime = builder.bTime;
            this.bMsgId = builder.bMsgId;
            this.publicBizType = builder.publicBizType;
            this.lifeTemplateId = builder.lifeTemplateId;
            this.contentId = builder.contentId;
            this.msgBizType = builder.msgBizType;
            this.mNewSum = builder.mNewSum;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Equality needs the same class and every field pairwise equal through the inherited
        // equals helper. Because || binds looser than &&, an object of another type stops at
        // instanceof before any cast.
        return (other == this) || (other instanceof MessagePayload)
                && equals(mFrom, ((MessagePayload) other).mFrom)
                && equals(mType, ((MessagePayload) other).mType)
                && equals(mSendType, ((MessagePayload) other).mSendType)
                && equals(mSum, ((MessagePayload) other).mSum)
                && equals(mData, ((MessagePayload) other).mData)
                && equals(bTime, ((MessagePayload) other).bTime)
                && equals(bMsgId, ((MessagePayload) other).bMsgId)
                && equals(publicBizType, ((MessagePayload) other).publicBizType)
                && equals(lifeTemplateId, ((MessagePayload) other).lifeTemplateId)
                && equals(contentId, ((MessagePayload) other).contentId)
                && equals(msgBizType, ((MessagePayload) other).msgBizType)
                && equals(mNewSum, ((MessagePayload) other).mNewSum);

    }

    @Override
    public final int hashCode() {
        // A stored 0 means the hash is not yet computed. A payload with every field null hashes to
        // 0, so it is recomputed on each call.
        int code = hashCode;
        if (code == 0) {
            // Fields fold as code*37 plus the field's hash, with null as 0. With only mNewSum set,
            // every earlier step stays 0, so the result is just mNewSum's own hash.
            code = (mFrom != null ? mFrom.hashCode() : 0);
            code = (code * 37 + (mType != null ? mType.hashCode() : 0));
            code = (code * 37 + (mSendType != null ? mSendType.hashCode() : 0));
            code = (code * 37 + (mSum != null ? mSum.hashCode() : 0));
            code = (code * 37 + (mData != null ? mData.hashCode() : 0));
            code = (code * 37 + (bTime != null ? bTime.hashCode() : 0));
            code = (code * 37 + (bMsgId != null ? bMsgId.hashCode() : 0));
            code = (code * 37 + (publicBizType != null ? publicBizType.hashCode() : 0));
            code = (code * 37 + (lifeTemplateId != null ? lifeTemplateId.hashCode() : 0));
            code = (code * 37 + (contentId != null ? contentId.hashCode() : 0));
            code = (code * 37 + (msgBizType != null ? msgBizType.hashCode() : 0));
            code = (code * 37 + (mNewSum != null ? mNewSum.hashCode() : 0));

            hashCode = code;
        }
        return code;
    }

    public final MessagePayload fillTagValue(int tag, Object value) {

        // Each case casts the value to its field's type, so a mismatched value throws
        // ClassCastException. Tags not listed are skipped without error.
        switch (tag) {

            case TAG_MFROM:
                mFrom = (String) value;
                break;


            case TAG_MTYPE:
                mType = (String) value;
                break;


            case TAG_MSENDTYPE:
                mSendType = (String) value;
                break;


            case TAG_MSUM:
                mSum = (String) value;
                break;


            case TAG_MDATA:
                mData = (String) value;
                break;


            case TAG_BTIME:
                bTime = (Long) value;
                break;


            case TAG_BMSGID:
                bMsgId = (String) value;
                break;


            case TAG_PUBLICBIZTYPE:
                publicBizType = (String) value;
                break;


            case TAG_LIFETEMPLATEID:
                lifeTemplateId = (String) value;
                break;


            case TAG_CONTENTID:
                contentId = (String) value;
                break;


            case TAG_MSGBIZTYPE:
                msgBizType = (String) value;
                break;


            case TAG_MNEWSUM:
                mNewSum = (String) value;
                break;

        }
        // Returning this lets decoding chain fillTagValue calls on the same instance.
        return this;
    }
}
