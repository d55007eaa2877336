/*
 * Holds one key and value string pair under tags 1 and 2; fillTagValue fills it, and equals and
 * hashCode cover both fields.
 */
package com.alipay.finscbff.trade.placingEntry;

import com.squareup.wire.Message;

/**
 * 各个item的信息
 */
public final class ItemInfoPB extends Message {

	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";

	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	/**
	 * 项目
	 */
	public String key;

	/**
	 * 项目值
	 */
	public String value;

	public ItemInfoPB() {
		super();
	}

	public ItemInfoPB(ItemInfoPB other) {
		super();
		if (other != null) {
			this.key = other.key;
			this.value = other.value;
		}
	}

	/**
	 * Unknown tags leave both fields unchanged, and the method returns this so calls can be
	 * chained.
	 */
	public final ItemInfoPB fillTagValue(final int tag, final Object fieldValue) {
		switch (tag) {
			case TAG_KEY:
				this.key = (String) fieldValue;
				break;

			case TAG_VALUE:
				this.value = (String) fieldValue;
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

		if (!(obj instanceof ItemInfoPB)) {
			return false;
		}

		ItemInfoPB other = (ItemInfoPB) obj;
		return equals(this.key, other.key)
				&& equals(this.value, other.value);
	}

	public final int hashCode() {
		int i = this.hashCode;

		if (i == 0) {

			int result = 0;
			// For example, key "a" (hash 97) with a null value gives 97 × 37 + 0 = 3589. With both
			// fields null the result is 0, which is not cached, so it is recomputed on every call.
			result = result * 37 + ((this.key != null) ? this.key.hashCode() : 0);
			result = result * 37 + ((this.value != null) ? this.value.hashCode() : 0);
			this.hashCode = i = result;
		}

		return i;
	}


}
