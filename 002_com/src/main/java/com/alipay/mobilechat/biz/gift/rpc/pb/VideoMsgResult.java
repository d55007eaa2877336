/*
 * Reply to a video-message send: a success flag, result code and description, and the message id
 * as a Long. It follows the pattern of the other messages: fillTagValue sets fields by tag, a copy
 * constructor copies them, and equals and hashCode cover all four fields.
 */
package com.alipay.mobilechat.biz.gift.rpc.pb;

import com.squareup.wire.Message;

public final class VideoMsgResult extends Message {


    /**
     * Tags 1 to 4 map to success, resultCode, resultDesc and msgId in fillTagValue.
     */
    public static final int TAG_SUCCESS = 1;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTDESC = 3;

    public static final int TAG_MSGID = 4;

    /**
     * Not assigned by either constructor, so fields start null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;

    public static final String DEFAULT_RESULTDESC = "";

    public static final Long DEFAULT_MSGID = 0L;

    /**
     * Whether the call succeeded
     */
    public Boolean success;

    /**
     * Result code
     */
    public Integer resultCode;

    /**
     * Description of result code
     */
    public String resultDesc;

    /**
     * Id of the message
     */
    public Long msgId;

    public VideoMsgResult() {

    }

    /**
     * Copies all four references. A null source leaves every field null.
     */
    public VideoMsgResult(VideoMsgResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.msgId = builder.msgId;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof VideoMsgResult)) {
            return false;
        }

        VideoMsgResult o = (VideoMsgResult) object;
        return equals(success, o.success)
                && equals(resultCode, o.resultCode)
                && equals(resultDesc, o.resultDesc)
                && equals(msgId, o.msgId);
    }

    /**
     * msgId must be passed as a Long. An Integer value throws ClassCastException, since the cast
     * does not widen. Unknown tags are ignored.
     */
    public final VideoMsgResult fillTagValue(int tag, Object value) {
        VideoMsgResult base = this;
        switch (tag) {
            case TAG_SUCCESS: {
                success = (Boolean) value;
                break;
            }
            case TAG_RESULTCODE: {
                resultCode = (Integer) value;
                break;
            }
            case TAG_RESULTDESC: {
                resultDesc = (String) value;
                break;
            }
            case TAG_MSGID: {
                msgId = (Long) value;
                break;
            }
            default:
                break;
        }

        return base;
    }

    @Override
    public final int hashCode() {
        // With success false (hash 1237), msgId 7 (hash 7) and the rest null, the steps give 1237,
        // 45769, 1693453, then 1693453 * 37 + 7 = 62657768. Later calls return this cached value
        // until it is reset.
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (msgId != null ? msgId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
