/*
 * Wire protobuf message carrying a switch result string and the action URL that goes with it.
 * Decoding sets each field through fillTagValue by tag. equals and hashCode compare the two fields
 * in the same order, so they stay consistent with each other.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.squareup.wire.Message;

public final class TrafficSwitchItemPB extends Message {

	public static final String DEFAULT_SWITCHRESULT = "";
	public static final String DEFAULT_ACTIONURL = "";

	public static final int TAG_SWITCHRESULT = 6;
	public static final int TAG_ACTIONURL = 7;

	public String switchResult;

	public String actionUrl;

	public TrafficSwitchItemPB() {
	}

	/**
	 * With a null source the copy stays empty; otherwise both String fields are shared by
	 * reference.
	 */
	public TrafficSwitchItemPB(TrafficSwitchItemPB other) {
		super();
		if (other != null) {
			this.switchResult = other.switchResult;
			this.actionUrl = other.actionUrl;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof TrafficSwitchItemPB)) {
			return false;
		}
		TrafficSwitchItemPB other = (TrafficSwitchItemPB) o;
		return (equals(switchResult, other.switchResult))
				&& (equals(actionUrl, other.actionUrl));
	}

	/**
	 * A value that is not a String throws ClassCastException for either known tag; other tags
	 * leave the message unchanged.
	 */
	public final TrafficSwitchItemPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SWITCHRESULT:
			this.switchResult = (String) value;
			break;
		case TAG_ACTIONURL:
			this.actionUrl = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
        // Zero marks an uncomputed cache, so a message whose computed hash is 0, such as one with
        // both fields null, is hashed again on each call.
        int result = hashCode;
        if (result == 0) {
            result = (switchResult != null ? switchResult.hashCode() : 0);
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            hashCode = result;
        }
		return result;
	}
}
