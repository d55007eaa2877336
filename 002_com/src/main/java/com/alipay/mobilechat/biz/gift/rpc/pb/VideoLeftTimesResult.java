/*
 * Carries the reply to a remaining-times query: a success flag, result code and description, the
 * remaining count, card title, icon and description, and a daily limit. fillTagValue fills one
 * field per tag, the copy constructor copies all eight, and equals and hashCode cover all eight in
 * the same order.
 */
package com.alipay.mobilechat.biz.gift.rpc.pb;

import com.squareup.wire.Message;

public final class VideoLeftTimesResult extends Message {

    /**
     * Tags 1 to 8 each match one case in fillTagValue, so changing a number changes which field
     * that tag fills.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_LEFTTIMES = 4;
    public static final int TAG_TITLE = 5;
    public static final int TAG_ICON = 6;
    public static final int TAG_DESC = 7;
    public static final int TAG_LIMITCOUNT = 8;

    /**
     * No code here assigns these defaults, so unset fields stay null. A reader that wants a
     * default must apply it itself.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Integer DEFAULT_LEFTTIMES = 0;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_DESC = "";
    public static final Integer DEFAULT_LIMITCOUNT = 0;

    /**
     * result
     */
    public Boolean success;

    /**
     * result 错误码
     */
    public Integer resultCode;

    /**
     * result 错误描述
     */
    public String resultDesc;

    /**
     * 剩余观看次数
     */
    public Integer leftTimes;

    /**
     * 卡片标题
     */
    public String title;

    /**
     * 卡片icon
     */
    public String icon;

    /**
     * 卡片描述
     */
    public String desc;

    /**
     * 每日最大限制次数
     */
    public Integer limitCount;

    public VideoLeftTimesResult() {

    }

    /**
     * Copies all eight references from the source. A null source leaves every field null.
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
        if (object == this) {
            return true;
        }

        if (!(object instanceof VideoLeftTimesResult)) {
            return false;
        }

        VideoLeftTimesResult o = (VideoLeftTimesResult) object;
        // The class is final, so the instanceof check admits only this exact type. Equality needs
        // all eight fields to match, and the first mismatch ends the check.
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
     * A value of the wrong type, for example a Long under TAG_LEFTTIMES, throws
     * ClassCastException. Unknown tags change nothing, and the same instance is returned.
     */
    public final VideoLeftTimesResult fillTagValue(int tag, Object value) {
        VideoLeftTimesResult base = this;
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
            case TAG_LEFTTIMES: {
                leftTimes = (Integer) value;
                break;
            }
            case TAG_TITLE: {
                title = (String) value;
                break;
            }
            case TAG_ICON: {
                icon = (String) value;
                break;
            }
            case TAG_DESC: {
                desc = (String) value;
                break;
            }
            case TAG_LIMITCOUNT: {
                limitCount = (Integer) value;
                break;
            }
            default:
                break;
        }

        return base;
    }

    @Override
    public final int hashCode() {
        // Folds each field in order as result * 37 + fieldHash, with null counted as 0 and int
        // overflow wrapping. With only leftTimes 3 and limitCount 5 set, the steps give 0, 0, 0,
        // 3, 111, 4107, 151959, then 151959 * 37 + 5 = 5622488. The value is cached in the
        // inherited field, so fields set after the first call are not reflected. An all-null
        // result of 0 is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (leftTimes != null ? leftTimes.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (limitCount != null ? limitCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
