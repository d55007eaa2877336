/*
 * Wire message pairing a string key with a TrafficSwitchItemPB value; fields are set directly,
 * through the copying constructor or by tag through fillTagValue, and equality and the cached hash
 * cover both fields.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.TrafficSwitchItemPB;
import com.squareup.wire.Message;

/**
 *
 * 流量开关
 */
public final class EntryStringTrafficSwitchItemPB extends Message {

	public static final String DEFAULT_KEY = "";

	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	public EntryStringTrafficSwitchItemPB() {
		super();
	}

	public EntryStringTrafficSwitchItemPB(EntryStringTrafficSwitchItemPB builder) {
		super();
		// A null builder leaves both fields null; the value reference is shared with builder, not
		// cloned.
		if (builder != null) {
			this.key = builder.key;
			this.value = builder.value;
		}
	}

	/**
	 * 基金码
	 */
	public String key;

	/**
	 * 流量开关信息
	 */
	public TrafficSwitchItemPB value;

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof EntryStringTrafficSwitchItemPB))
			return false;
		EntryStringTrafficSwitchItemPB o = (EntryStringTrafficSwitchItemPB) other;
		return equals(key, o.key) && equals(value, o.value);
	}

	@SuppressWarnings("unchecked")
	public final EntryStringTrafficSwitchItemPB fillTagValue(int tag,
			Object value) {
		switch (tag) {
		case TAG_KEY:
			this.key = (String) value;
			break;
		case TAG_VALUE:
			// A value of another type here throws ClassCastException; tags other than 1 and 2 fall
			// to default and change nothing.
			this.value = (TrafficSwitchItemPB) value;
			break;
		default:
			break;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = key != null ? key.hashCode() : 0;
			result = result * 37 + (value != null ? value.hashCode() : 0);

			hashCode = result;
		}
		return result;
	}
}
