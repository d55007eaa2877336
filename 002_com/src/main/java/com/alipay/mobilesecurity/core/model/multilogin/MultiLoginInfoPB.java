/*
 * Wire message for one device entry: a userId, an apdid, a MultiLoginStatusEnumPB status, a
 * display name and a current-device flag. fillTagValue sets one field per call, chosen by the TAG_
 * numbers. equals and hashCode both cover all five fields. hashCode keeps its result in the
 * inherited hashCode field, so set the fields before it is first called.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.Message;

/**
 * 多设备登录中的设备信息
 */
public final class MultiLoginInfoPB extends Message {

	/**
	 * These defaults are never assigned to the fields in this class, so a field that is never set
	 * stays null.
	 */
	public static final String				DEFAULT_USERID			= "";
	public static final String				DEFAULT_APDID			= "";
	public static final MultiLoginStatusEnumPB	DEFAULT_MULTILOGINSTATUS	= MultiLoginStatusEnumPB.INIT;
	public static final String				DEFAULT_DEVICESHOWNAME	= "";
	public static final Boolean			DEFAULT_ISCURRENTDEVICE	= false;
	/**
	 * Field numbers one to five, which fillTagValue matches to choose the field that receives a
	 * value.
	 */
	public static final int				TAG_USERID				= 1;
	public static final int				TAG_APDID				= 2;
	public static final int				TAG_MULTILOGINSTATUS	= 3;
	public static final int				TAG_DEVICESHOWNAME		= 4;
	public static final int				TAG_ISCURRENTDEVICE		= 5;

	/**
	 * 用户ID
	 */
	public String							userId;

	/**
	 * 设备ID
	 */
	public String							apdid;

	/**
	 * 多设备状态
	 */
	public MultiLoginStatusEnumPB			multiLoginStatus;

	/**
	 * 设备名称
	 */
	public String							deviceShowName;

	/**
	 * 该记录是否当前设备
	 */
	public Boolean							isCurrentDevice;

	public MultiLoginInfoPB() {
	}

	public MultiLoginInfoPB(MultiLoginInfoPB message) {
		super();
		// A null source leaves every field null; otherwise the five references are copied as they
		// are, so both instances share the same objects.
		if (message == null) return;
		this.userId = message.userId;
		this.apdid = message.apdid;
		this.multiLoginStatus = message.multiLoginStatus;
		this.deviceShowName = message.deviceShowName;
		this.isCurrentDevice = message.isCurrentDevice;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MultiLoginInfoPB)) {
			return false;
		}
		MultiLoginInfoPB o = (MultiLoginInfoPB)other;
		// Each of the five field pairs is compared with the inherited two-argument equals, and all
		// five must match.
		return (equals(userId, o.userId)) && (equals(apdid, o.apdid))
			&& (equals(multiLoginStatus, o.multiLoginStatus))
			&& (equals(deviceShowName, o.deviceShowName))
			&& (equals(isCurrentDevice, o.isCurrentDevice));
	}

	/**
	 * The value is cast to the target field's type, so a value of the wrong type throws
	 * ClassCastException. A null value clears the field, an unknown tag is ignored, and this is
	 * returned so calls can be chained.
	 */
	public final MultiLoginInfoPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_USERID:
				this.userId = (String) value;
				break;
			case TAG_APDID:
				this.apdid = (String) value;
				break;
			case TAG_MULTILOGINSTATUS:
				this.multiLoginStatus = (MultiLoginStatusEnumPB) value;
				break;
			case TAG_DEVICESHOWNAME:
				this.deviceShowName = (String) value;
				break;
			case TAG_ISCURRENTDEVICE:
				this.isCurrentDevice = (Boolean) value;
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public int hashCode() {
		// Zero means not yet computed. With only userId set, whose hash is h, the steps give
		// h*37*37*37*37, wrapping on int overflow. A hash that really is zero is computed again on
		// every call.
		int result = this.hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (apdid != null ? apdid.hashCode() : 0);
			result = result * 37 + (multiLoginStatus != null ? multiLoginStatus.hashCode() : 0);
			result = result * 37 + (deviceShowName != null ? deviceShowName.hashCode() : 0);
			result = result * 37 + (isCurrentDevice != null ? isCurrentDevice.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
