/*
 * Holds the result of a placing check under tags 1 to 8: a success flag, a result code and texts,
 * whether placing is available, a circle text, a nested PlacingPopWindowInfoPB and a Long
 * timestamp. fillTagValue sets one field per tag, and the copy constructor shares every value,
 * including the nested window object. equals and hashCode fold in all eight fields and hand the
 * nested window to its own equals and hashCode.
 */
package com.alipay.finscbff.trade.placingEntry;

import com.squareup.wire.Message;

public final class PlacingResultPB extends Message {

	/**
	 * The constructors do not apply these defaults; for example, isPlacingAvailable starts as
	 * null, not false, until it is set.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Boolean DEFAULT_ISPLACINGAVAILABLE = false;
	public static final String DEFAULT_PLACINGCIRCLETEXT = "";
	public static final Long DEFAULT_CURRENTTIMESTAMP = 0L;

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_ISPLACINGAVAILABLE = 5;
	public static final int TAG_PLACINGCIRCLETEXT = 6;
	/**
	 * Tag 7 is the only tag without a matching DEFAULT_ constant; its field holds a nested
	 * message.
	 */
	public static final int TAG_PLACINGPOPWINDOWINFO = 7;
	public static final int TAG_CURRENTTIMESTAMP = 8;

	/**
	 * 结果成功失败
	 */
	public Boolean success;

	/**
	 * 结果码
	 */
	public String resultCode;

	/**
	 * 结果描述
	 */
	public String resultDesc;

	public String resultView;

	public Boolean isPlacingAvailable;

	public String placingCircleText;

	/**
	 * 弹窗信息
	 */
	public PlacingPopWindowInfoPB placingPopWindowInfo;

	/**
	 * 当前时间戳
	 */
	public Long currentTimestamp;

	public PlacingResultPB() {
		super();
	}

	/**
	 * The copy holds the same window object as its source, so a change to that window's fields
	 * through either instance shows in both.
	 */
	public PlacingResultPB(PlacingResultPB other) {
		super();
		if (other != null) {
			this.success = other.success;
			this.resultCode = other.resultCode;
			this.resultDesc = other.resultDesc;
			this.resultView = other.resultView;
			this.isPlacingAvailable = other.isPlacingAvailable;
			this.placingCircleText = other.placingCircleText;
			this.placingPopWindowInfo = other.placingPopWindowInfo;
			this.currentTimestamp = other.currentTimestamp;
		}
	}

	/**
	 * Each known tag casts the value to its field's type, so the timestamp must arrive as a Long;
	 * an Integer throws ClassCastException. Unknown tags are skipped, and the method returns this.
	 */
	public final PlacingResultPB fillTagValue(final int tag, final Object value) {
		switch (tag) {
		case TAG_SUCCESS:
			this.success = (Boolean) value;
			break;

		case TAG_RESULTCODE:
			this.resultCode = (String) value;
			break;

		case TAG_RESULTDESC:
			this.resultDesc = (String) value;
			break;

		case TAG_RESULTVIEW:
			this.resultView = (String) value;
			break;

		case TAG_ISPLACINGAVAILABLE:
			this.isPlacingAvailable = (Boolean) value;
			break;

		case TAG_PLACINGCIRCLETEXT:
			this.placingCircleText = (String) value;
			break;

		case TAG_PLACINGPOPWINDOWINFO:
			this.placingPopWindowInfo = (PlacingPopWindowInfoPB) value;
			break;

		case TAG_CURRENTTIMESTAMP:
			this.currentTimestamp = (Long) value;
			break;

		default:
			break;
		}

		return this;
	}

	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof PlacingResultPB)) {
			return false;
		}

		PlacingResultPB other = (PlacingResultPB) obj;
		return equals(this.success, other.success)
				&& equals(this.resultCode, other.resultCode)
				&& equals(this.resultDesc, other.resultDesc)
				&& equals(this.resultView, other.resultView)
				&& equals(this.isPlacingAvailable, other.isPlacingAvailable)
				&& equals(this.placingCircleText, other.placingCircleText)
				&& equals(this.placingPopWindowInfo, other.placingPopWindowInfo)
				&& equals(this.currentTimestamp, other.currentTimestamp);
	}

	public final int hashCode() {
		// The hash is cached after it is first computed, unless it comes out as 0.
		int i = this.hashCode;

		if (i == 0) {

			int result = 0;
			result = result * 37 + ((this.success != null) ? this.success.hashCode() : 0);
			result = result * 37 + ((this.resultCode != null) ? this.resultCode.hashCode() : 0);
			result = result * 37 + ((this.resultDesc != null) ? this.resultDesc.hashCode() : 0);
			result = result * 37 + ((this.resultView != null) ? this.resultView.hashCode() : 0);
			result = result * 37 + ((this.isPlacingAvailable != null) ? this.isPlacingAvailable.hashCode() : 0);
			result = result * 37 + ((this.placingCircleText != null) ? this.placingCircleText.hashCode() : 0);
			// A null window adds 0 here, whereas the list fields in the other messages add 1 when
			// null.
			result = result * 37 + ((this.placingPopWindowInfo != null) ? this.placingPopWindowInfo.hashCode() : 0);
			result = result * 37 + ((this.currentTimestamp != null) ? this.currentTimestamp.hashCode() : 0);
			this.hashCode = i = result;
		}

		return i;
	}


}
