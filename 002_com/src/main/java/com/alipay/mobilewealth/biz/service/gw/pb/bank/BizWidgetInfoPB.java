/*
 * Wire protobuf message describing one widget. It holds an id, main and secondary titles, an icon
 * link, a click-through link and an order value. Decoding populates fields through fillTagValue by
 * tags 1 to 6. equals and hashCode both span all six fields in the same sequence.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;

public final class BizWidgetInfoPB extends Message {

	public static final String DEFAULT_WIDGETID = "";
	public static final String DEFAULT_MAININFO = "";
	public static final String DEFAULT_SECONDINFO = "";
	public static final String DEFAULT_ICONURL = "";
	public static final String DEFAULT_CLICKURL = "";
	public static final String DEFAULT_ORDER = "";

	public static final int TAG_WIDGETID = 1;
	public static final int TAG_MAININFO = 2;
	public static final int TAG_SECONDINFO = 3;
	public static final int TAG_ICONURL = 4;
	public static final int TAG_CLICKURL = 5;
	public static final int TAG_ORDER = 6;

	/**
	 * 模块id
	 */
	public String widgetId;
	/**
	 * 主标题信息
	 */
	public String mainInfo;
	/**
	 * 副标题信息
	 */
	public String secondInfo;
	public String iconUrl;
	/**
	 * 跳转链接
	 */
	public String clickUrl;
	/**
	 * Order is held as a String, and nothing in this class parses or checks it.
	 */
	public String order;

	public BizWidgetInfoPB() {
	}

	/**
	 * Returns early on a null source, leaving all six fields null; otherwise each String is shared
	 * by reference.
	 */
	public BizWidgetInfoPB(BizWidgetInfoPB other) {
		super();
		if (other == null) {
			return;
		}
		this.widgetId = other.widgetId;
		this.mainInfo = other.mainInfo;
		this.secondInfo = other.secondInfo;
		this.iconUrl = other.iconUrl;
		this.clickUrl = other.clickUrl;
		this.order = other.order;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof BizWidgetInfoPB)) {
			return false;
		}
		BizWidgetInfoPB other = (BizWidgetInfoPB) o;
		return (equals(widgetId, other.widgetId))
				&& (equals(mainInfo, other.mainInfo))
				&& (equals(secondInfo, other.secondInfo))
				&& (equals(iconUrl, other.iconUrl))
				&& (equals(clickUrl, other.clickUrl))
				&& (equals(order, other.order));
	}

	/**
	 * Each known tag casts to String, so a value of another type throws ClassCastException;
	 * unknown tags leave the widget as it was.
	 */
	public final BizWidgetInfoPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_WIDGETID:
			this.widgetId = (String) value;
			break;
		case TAG_MAININFO:
			this.mainInfo = (String) value;
			break;
		case TAG_SECONDINFO:
			this.secondInfo = (String) value;
			break;
		case TAG_ICONURL:
			this.iconUrl = (String) value;
			break;
		case TAG_CLICKURL:
			this.clickUrl = (String) value;
			break;
		case TAG_ORDER:
			this.order = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
        // Zero means not yet computed, and any other result is cached. Example: widgetId "a" with
        // all else null gives 97 * 37^5 = 6726363829, which wraps to -1863570763 in int
        // arithmetic.
        int result = hashCode;
        if (result == 0) {
            result = (widgetId != null ? widgetId.hashCode() : 0);
            result = result * 37 + (mainInfo != null ? mainInfo.hashCode() : 0);
            result = result * 37
                    + (secondInfo != null ? secondInfo.hashCode() : 0);
            result = result * 37 + (iconUrl != null ? iconUrl.hashCode() : 0);
            result = result * 37 + (clickUrl != null ? clickUrl.hashCode() : 0);
            result = result * 37 + (order != null ? order.hashCode() : 0);
            hashCode = result;
        }
		return result;
	}
}
