/*
 * Carries the reply to a leftTimes query as a Wire protobuf message: a success flag, result code
 * and description, the leftTimes count with its title, icon and description, and a limitCount. The
 * fields are public and start null, and nothing in this class applies the DEFAULT_ constants to
 * them. Values arrive by direct assignment, the copy constructor, or fillTagValue keyed by the
 * TAG_ numbers. equals and hashCode both read all eight fields.
 */
package com.alipay.mobilechat.biz.gift.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoLeftTimesResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Integer DEFAULT_LEFTTIMES = 0;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_DESC = "";
    public static final Integer DEFAULT_LIMITCOUNT = 0;

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_LEFTTIMES = 4;
    public static final int TAG_TITLE = 5;
    public static final int TAG_ICON = 6;
    public static final int TAG_DESC = 7;
    public static final int TAG_LIMITCOUNT = 8;

    /**
     * 调用是否成功
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    /**
     * 错误码
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer resultCode;

    /**
     * 错误描述
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;

    /**
     * 剩余次数
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer leftTimes;

    /**
     * 剩余次数title
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String title;

    /**
     * icon
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String icon;

    /**
     * 描述
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String desc;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public Integer limitCount;

    public VideoLeftTimesResult() {
    }

    /**
     * Shallow copy of all eight fields in declaration order; a null argument yields a message with
     * every field null.
     */
    public VideoLeftTimesResult(VideoLeftTimesResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.leftTimes = builder.leftTimes;
        this.title = builder.title;
        this.icon = builder.icon;
        this.desc = builder.desc;
        this.limitCount = builder.limitCount;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof VideoLeftTimesResult)) return false;
        VideoLeftTimesResult o = (VideoLeftTimesResult) object;
        // Uses the inherited Message helper, which treats two nulls as equal and otherwise calls
        // equals. The chain stops at the first field that differs.
        return equals(success, o.success)
                && equals(resultCode, o.resultCode)
                && equals(resultDesc, o.resultDesc)
                && equals(leftTimes, o.leftTimes)
                && equals(title, o.title)
                && equals(icon, o.icon)
                && equals(desc, o.desc)
                && equals(limitCount, o.limitCount);
    }

    /**
     * The cast must match the field type: passing a Long for TAG_LEFTTIMES throws
     * ClassCastException. An unknown tag changes nothing, and returning this lets calls chain.
     */
    public final VideoLeftTimesResult fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_SUCCESS: success = (Boolean) value; break;
            case TAG_RESULTCODE: resultCode = (Integer) value; break;
            case TAG_RESULTDESC: resultDesc = (String) value; break;
            case TAG_LEFTTIMES: leftTimes = (Integer) value; break;
            case TAG_TITLE: title = (String) value; break;
            case TAG_ICON: icon = (String) value; break;
            case TAG_DESC: desc = (String) value; break;
            case TAG_LIMITCOUNT: limitCount = (Integer) value; break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Folds the fields in declaration order, multiplying the running total by 37 before adding
        // the next field's hash, with null counting as 0. The result is stored in the inherited
        // hashCode field, which later field writes do not clear. If only limitCount is 5, every
        // earlier term is 0, so the result is 5.
        return result != 0 ? result :
                (hashCode = ((((((((success != null ? success.hashCode() : 0)*37
                        + (resultCode != null ? resultCode.hashCode() : 0))*37
                        + (resultDesc != null ? resultDesc.hashCode() : 0))*37
                        + (leftTimes != null ? leftTimes.hashCode() : 0))*37
                        + (title != null ? title.hashCode() : 0))*37
                        + (icon != null ? icon.hashCode() : 0))*37
                        + (desc != null ? desc.hashCode() : 0))*37
                        + (limitCount != null ? limitCount.hashCode() : 0)));
    }

}
