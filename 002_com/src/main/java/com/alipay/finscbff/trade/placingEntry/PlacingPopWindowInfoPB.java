/*
 * Describes a pop-up window under tags 1 to 5: a title, a subtitle, a list of ItemInfoPB key-value
 * rows, and cancel and confirm button texts. fillTagValue sets one field per tag and passes the
 * row list through immutableCopyOf. The copy constructor passes that list through copyOf and
 * shares the strings. equals and hashCode cover all five fields in tag order, so two windows match
 * only when their rows are equal entry by entry under ItemInfoPB.equals.
 */
package com.alipay.finscbff.trade.placingEntry;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 弹窗信息
 */
public final class PlacingPopWindowInfoPB extends Message {

	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_SUBTITLE = "";
	public static final List<ItemInfoPB> DEFAULT_ITEMINFOLIST = Collections.emptyList();
	public static final String DEFAULT_CANCELBTNTEXT = "";
	public static final String DEFAULT_CONFIRMBTNTEXT = "";

	public static final int TAG_TITLE = 1;
	public static final int TAG_SUBTITLE = 2;
	public static final int TAG_ITEMINFOLIST = 3;
	public static final int TAG_CANCELBTNTEXT = 4;
	public static final int TAG_CONFIRMBTNTEXT = 5;

	/**
	 * 弹窗标题
	 */
	public String title;

	/**
	 * 弹窗副标题
	 */
	public String subTitle;

	/**
	 * 弹窗中的详细项目
	 */
	public List<ItemInfoPB> itemInfoList;

	/**
	 * 取消文案
	 */
	public String cancelBtnText;

	/**
	 * 确认文案
	 */
	public String confirmBtnText;

	public PlacingPopWindowInfoPB() {
		super();
	}

	/**
	 * A null source leaves all five fields null.
	 */
	public PlacingPopWindowInfoPB(PlacingPopWindowInfoPB other) {
		super();
		if (other != null) {
			this.title = other.title;
			this.subTitle = other.subTitle;
			this.itemInfoList = copyOf(other.itemInfoList);
			this.cancelBtnText = other.cancelBtnText;
			this.confirmBtnText = other.confirmBtnText;
		}
	}

	public final PlacingPopWindowInfoPB fillTagValue(final int tag, final Object value) {
		switch (tag) {
			case TAG_TITLE:
				this.title = (String) value;
				break;

			case TAG_SUBTITLE:
				this.subTitle = (String) value;
				break;

			// This cast only checks that the value is a List; it does not verify the element
			// types.
			case TAG_ITEMINFOLIST:
				this.itemInfoList = immutableCopyOf((List<ItemInfoPB>) value);
				break;

			case TAG_CANCELBTNTEXT:
				this.cancelBtnText = (String) value;
				break;

			case TAG_CONFIRMBTNTEXT:
				this.confirmBtnText = (String) value;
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

		if (!(obj instanceof PlacingPopWindowInfoPB)) {
			return false;
		}

		PlacingPopWindowInfoPB other = (PlacingPopWindowInfoPB) obj;
		return equals(this.title, other.title)
				&& equals(this.subTitle, other.subTitle)
				&& equals(this.itemInfoList, other.itemInfoList)
				&& equals(this.cancelBtnText, other.cancelBtnText)
				&& equals(this.confirmBtnText, other.confirmBtnText);
	}

	public final int hashCode() {
		// The hash is computed once and kept in the inherited hashCode field, unless the result is
		// 0.
		int i = this.hashCode;

		if (i == 0) {

			int result = 0;
			result = result * 37 + ((this.title != null) ? this.title.hashCode() : 0);
			result = result * 37 + ((this.subTitle != null) ? this.subTitle.hashCode() : 0);
			// A null row list adds 1, the same as an empty list's hash, while a null string adds
			// 0.
			result = result * 37 + ((this.itemInfoList != null) ? this.itemInfoList.hashCode() : 1);
			result = result * 37 + ((this.cancelBtnText != null) ? this.cancelBtnText.hashCode() : 0);
			result = result * 37 + ((this.confirmBtnText != null) ? this.confirmBtnText.hashCode() : 0);
			this.hashCode = i = result;
		}

		return i;
	}


}
