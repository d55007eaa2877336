/*
 * Holds five optional strings, sets them by numeric tag through fillTagValue, and compares and
 * hashes instances by those five values. Every field starts null and is set by the copy
 * constructor, fillTagValue or direct assignment. hashCode caches its result in the inherited
 * hashCode field, so set the fields before its first call.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class ExpandableView extends Message {

	public static final String DEFAULT_TIPS = "";
	public static final String DEFAULT_OPERATIONS = "";
	public static final String DEFAULT_PAYBTNTEXT = "";
	public static final String DEFAULT_PAYBTNURL = "";
	public static final String DEFAULT_BGCOLOR = "";

	public static final int TAG_TIPS = 1;
	public static final int TAG_OPERATIONS = 2;
	public static final int TAG_PAYBTNTEXT = 3;
	public static final int TAG_PAYBTNURL = 4;
	public static final int TAG_BGCOLOR = 5;

	public String tips;

	public String operations;

	public String payBtnText;

	public String payBtnUrl;

	public String bgColor;

	public ExpandableView() {
		super();
	}

	public ExpandableView(ExpandableView orig) {
		super();
		// A null orig leaves every field null instead of throwing.
		if (orig != null) {
			this.tips = orig.tips;
			this.operations = orig.operations;
			this.payBtnText = orig.payBtnText;
			this.payBtnUrl = orig.payBtnUrl;
			this.bgColor = orig.bgColor;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ExpandableView)) {
			return false;
		}
		ExpandableView o = (ExpandableView) obj;
		return equals(tips, o.tips)
				&& equals(operations, o.operations)
				&& equals(payBtnText, o.payBtnText)
				&& equals(payBtnUrl, o.payBtnUrl)
				&& equals(bgColor, o.bgColor);

	}

	/**
	 * Tags 1 to 5 match the TAG_ constants, so changing one means changing the other. Any other
	 * tag is ignored and the same instance is returned. A non-String value throws
	 * ClassCastException.
	 */
	public final ExpandableView fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			tips = (String) value;
			break;
		case 2:
			operations = (String) value;
			break;
		case 3:
			payBtnText = (String) value;
			break;
		case 4:
			payBtnUrl = (String) value;
			break;
		case 5:
			bgColor = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// Zero means not yet computed, so an instance with all fields null hashes to 0 and is
		// recomputed on every call. For example, with only bgColor set to "a", the result is 97,
		// because each null field adds 0.
		if (result == 0) {
			result = ((tips != null) ? tips.hashCode() : 0);
			result = result * 37
					+ ((operations != null) ? operations.hashCode() : 0);
			result = result * 37
					+ ((payBtnText != null) ? payBtnText.hashCode() : 0);
			result = result * 37
					+ ((payBtnUrl != null) ? payBtnUrl.hashCode() : 0);
			result = result * 37 + ((bgColor != null) ? bgColor.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
