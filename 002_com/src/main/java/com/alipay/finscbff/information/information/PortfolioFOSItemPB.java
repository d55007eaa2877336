/*
 * Wire protobuf message for one item with four strings: title, id, type and schema. Values arrive
 * by direct field assignment, through the copy constructor, or by tag number through fillTagValue.
 * equals and hashCode both walk the fields in tag order, title first.
 */
package com.alipay.finscbff.information.information;

import com.squareup.wire.Message;

public final class PortfolioFOSItemPB extends Message {
	public static final String DEFAULT_ITEMID = "";
	public static final String DEFAULT_ITEMTITLE = "";
	public static final String DEFAULT_ITEMTYPE = "";
	public static final String DEFAULT_SCHEMA = "";

	public String itemId;
	public String itemTitle;
	public String itemType;
	public String schema;

	/**
	 * The tags run title, id, type, schema, not the order the fields are declared in, and
	 * fillTagValue, equals and hashCode all follow the tag order.
	 */
	public static final int TAG_ITEMTITLE = 1;
	public static final int TAG_ITEMID = 2;
	public static final int TAG_ITEMTYPE = 3;
	public static final int TAG_SCHEMA = 4;

	public PortfolioFOSItemPB() {
	}

	/**
	 * A null source leaves every field null instead of throwing.
	 */
	public PortfolioFOSItemPB(PortfolioFOSItemPB parbundle) {
		super();
		if (parbundle != null) {
			this.itemTitle = parbundle.itemTitle;
			this.itemId = parbundle.itemId;
			this.itemType = parbundle.itemType;
			this.schema = parbundle.schema;
		}
	}

	/**
	 * Sets the field for tags 1 to 4 and returns this for chaining. Other tags are ignored, and a
	 * value that is not a String throws ClassCastException.
	 */
	public final PortfolioFOSItemPB fillTagValue(int tag, Object obj) {
		switch (tag) {
			case 1:
				this.itemTitle = (String) obj;
				break;
			case 2:
				this.itemId = (String) obj;
				break;
			case 3:
				this.itemType = (String) obj;
				break;
			case 4:
				this.schema = (String) obj;
				break;
			default:
		}
		return this;
	}

	public final boolean equals(Object arg0) {
		boolean localboolean = true;
		if (arg0 == this) {
			return true;
		}
		if (!(arg0 instanceof PortfolioFOSItemPB)) {
			localboolean = false;
		} else {
			PortfolioFOSItemPB local = (PortfolioFOSItemPB) arg0;
			if ((!(equals(this.itemTitle, local.itemTitle)))
					|| (!(equals(this.itemId, local.itemId)))
					|| (!(equals(this.itemType, local.itemType)))
					|| (!(equals(this.schema, local.schema)))) {
				localboolean = false;
			}
		}
		return localboolean;
	}

	/**
	 * Caches the result in the inherited hashCode field, where 0 means not yet computed, so an
	 * item whose hash really is 0, such as one with all fields null, is rehashed on every call.
	 * Example: title "a" (97) with the rest null gives ((97*37)*37)*37 = 4913341.
	 */
	public final int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			Object obj = null;
			if (this.itemTitle != null) {
				i = this.itemTitle.hashCode();
			} else {
				i = 0;
			}
			i *= 37;

			if (this.itemId != null) {
				obj = this.itemId;
				i = (i + ((String) obj).hashCode()) * 37;
			} else {
				i = (i + 0) * 37;
			}

			if (this.itemType != null) {
				obj = this.itemType;
				i = (i + ((String) obj).hashCode()) * 37;
			} else {
				i = (i + 0) * 37;
			}

			if (this.schema != null) {
				obj = this.schema;
				i += ((String) obj).hashCode();
			} else {
				i += 0;
			}

			this.hashCode = i;
		}
		return i;
	}
}
