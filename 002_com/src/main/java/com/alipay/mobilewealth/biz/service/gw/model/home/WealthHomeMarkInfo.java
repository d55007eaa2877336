package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.squareup.wire.Message;

/**
 * The mark (a red point or a label) shown on one wealth-home widget.
 */
public final class WealthHomeMarkInfo extends Message {

    public static final int TAG_WIDGETID = 1;
    public static final int TAG_MARK = 2;
    public static final int TAG_MARKTYPE = 3;
    public static final int TAG_MARKSTYLE = 4;
    public static final int TAG_MARKTAG = 5;
    public static final int TAG_MARKLABLE = 6;

    public String widgetId;
    public Boolean mark;
    public String markType;
    public String markStyle;
    public String markTag;
    public String markLable;

    public WealthHomeMarkInfo() {
    }

    public WealthHomeMarkInfo(WealthHomeMarkInfo other) {
        super();
        if (other == null) {
            return;
        }
        this.widgetId = other.widgetId;
        this.mark = other.mark;
        this.markType = other.markType;
        this.markStyle = other.markStyle;
        this.markTag = other.markTag;
        this.markLable = other.markLable;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WealthHomeMarkInfo)) {
            return false;
        }
        WealthHomeMarkInfo other = (WealthHomeMarkInfo) o;
        return equals(this.widgetId, other.widgetId)
                && equals(this.mark, other.mark)
                && equals(this.markType, other.markType)
                && equals(this.markStyle, other.markStyle)
                && equals(this.markTag, other.markTag)
                && equals(this.markLable, other.markLable);
    }

    public final WealthHomeMarkInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.widgetId = (String) value;
                break;
            case 2:
                this.mark = (Boolean) value;
                break;
            case 3:
                this.markType = (String) value;
                break;
            case 4:
                this.markStyle = (String) value;
                break;
            case 5:
                this.markTag = (String) value;
                break;
            case 6:
                this.markLable = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = 0;
        result = result * 37 + (this.widgetId != null ? this.widgetId.hashCode() : 0);
        result = result * 37 + (this.mark != null ? this.mark.hashCode() : 0);
        result = result * 37 + (this.markType != null ? this.markType.hashCode() : 0);
        result = result * 37 + (this.markStyle != null ? this.markStyle.hashCode() : 0);
        result = result * 37 + (this.markTag != null ? this.markTag.hashCode() : 0);
        result = result * 37 + (this.markLable != null ? this.markLable.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
