/*
 * Wire protobuf message describing one widget entry with six string fields: widgetId, mainInfo,
 * secondInfo, iconUrl, clickUrl and order, at tags 1 to 6. BankCardConfigBizResultPB holds lists
 * of these. The annotated fields define the wire format, and fillTagValue sets a field by its tag
 * number. equals and hashCode cover all six fields in tag order, and the copy constructor clones
 * another widget.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class BizWidgetInfoPB extends Message {

    public static final String DEFAULT_WIDGETID   = "";
    public static final String DEFAULT_MAININFO   = "";
    public static final String DEFAULT_SECONDINFO = "";
    public static final String DEFAULT_ICONURL    = "";
    public static final String DEFAULT_CLICKURL   = "";
    public static final String DEFAULT_ORDER      = "";
    public static final int    TAG_WIDGETID       = 1;
    public static final int    TAG_MAININFO       = 2;
    public static final int    TAG_SECONDINFO     = 3;
    public static final int    TAG_ICONURL        = 4;
    public static final int    TAG_CLICKURL       = 5;
    public static final int    TAG_ORDER          = 6;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String  widgetId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String  mainInfo;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String  secondInfo;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String  iconUrl;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String  clickUrl;

    /**
     * order is a string, so any ordering of widgets based on it compares text, not numbers.
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String  order;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BizWidgetInfoPB)) {
            return false;
        }
        BizWidgetInfoPB other = (BizWidgetInfoPB) obj;
        // Compares all six fields through the inherited null-aware helper. Because the class is
        // final, instanceof here means exactly this type. List equality in
        // BankCardConfigBizResultPB relies on this method for its elements.
        return equals(widgetId, other.widgetId)
            && equals(mainInfo, other.mainInfo)
            && equals(secondInfo, other.secondInfo)
            && equals(iconUrl, other.iconUrl)
            && equals(clickUrl, other.clickUrl)
            && equals(order, other.order);

    }

    @Override
    public final int hashCode() {
        // The hash is folded as result*37 + fieldHash, with null as 0, and cached in the inherited
        // hashCode field. An all-null widget hashes to 0 and is recomputed each time. Any nonzero
        // result is kept, so later fillTagValue calls do not change it.
        int result = hashCode;
        if (result == 0) {
            result = widgetId != null ? widgetId.hashCode() : 0;
            result = result * 37 + (mainInfo != null ? mainInfo.hashCode() : 0);
            result = result * 37 + (secondInfo != null ? secondInfo.hashCode() : 0);
            result = result * 37 + (iconUrl != null ? iconUrl.hashCode() : 0);
            result = result * 37 + (clickUrl != null ? clickUrl.hashCode() : 0);
            result = result * 37 + (order != null ? order.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Assigns the value to the field with the given tag and returns this. Tags outside 1 to 6 are
     * ignored silently, and a non-String value throws ClassCastException.
     */
    public final BizWidgetInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                widgetId = (String) value;
                break;
            case 2:
                mainInfo = (String) value;
                break;
            case 3:
                secondInfo = (String) value;
                break;
            case 4:
                iconUrl = (String) value;
                break;
            case 5:
                clickUrl = (String) value;
                break;
            case 6:
                order = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    public BizWidgetInfoPB() {
    }

    /**
     * A null source gives an all-null widget rather than an exception.
     */
    public BizWidgetInfoPB(BizWidgetInfoPB builder) {
        super();
        if (builder == null) {
            return;
        }
        widgetId = builder.widgetId;
        mainInfo = builder.mainInfo;
        secondInfo = builder.secondInfo;
        iconUrl = builder.iconUrl;
        clickUrl = builder.clickUrl;
        order = builder.order;
    }
}
