/*
 * Describes one selectable search mode with four strings and a selected flag; this class is the
 * element type of FilterConfigInfoPB.searchModes, so that message's list equality and hash rely on
 * this class's equals and hashCode.
 */
package com.alipay.promoprod.biz.couponmap.vo;

import com.squareup.wire.Message;

@SuppressWarnings("serial")
public final class SearchModePB extends Message {

	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_CODE = "";
	public static final String DEFAULT_TYPE = "";
	public static final String DEFAULT_LOGO = "";
	public static final Boolean DEFAULT_SELECTED = false;

	public static final int TAG_NAME = 1;
	public static final int TAG_CODE = 2;
	public static final int TAG_TYPE = 3;
	public static final int TAG_LOGO = 4;
	public static final int TAG_SELECTED = 5;
	
	public  String name;

	public  String code;

	public  String type;

	public  String logo;

	public  Boolean selected;

	/**
	 * Tags 1 to 5 map to name, code, type, logo and selected in that order; other tags are
	 * ignored, and this is returned for chaining. A non-Boolean value for tag 5 throws
	 * ClassCastException.
	 */
	public SearchModePB fillTagValue(int tag, Object val) {
		switch (tag) {
			case TAG_NAME:
				name = (String)val;
				break;
			case TAG_CODE:
				code = (String)val;
				break;
			case TAG_TYPE:
				type = (String)val;
				break;
			case TAG_LOGO:
				logo = (String)val;
				break;
			case TAG_SELECTED:
				selected = (Boolean)val;
				break;
		}
		return this;
	}

	public SearchModePB() {
		super();
	}

	/**
	 * Copies the five references from msg; a null msg leaves every field null.
	 */
	public SearchModePB(SearchModePB msg) {
		super();
		if (msg != null) {
			this.name = msg.name;
			this.code = msg.code;
			this.type = msg.type;
			this.logo = msg.logo;
			this.selected = msg.selected;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof SearchModePB)) return false;
		SearchModePB o = (SearchModePB) obj;
		return equals(this.name, o.name) && equals(this.code, o.code) && equals(this.type, o.type) && equals(this.logo, o.logo) && equals(this.selected, o.selected);
	}

	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Folds name, code, type, logo and selected with multiplier 37, with null counting as
			// 0; for example, an instance whose only set field is selected = true hashes to 1231,
			// Boolean's hash for true.
			result = (((((((((this.name != null ? this.name.hashCode() : 0) * 37) + (this.code != null ? this.code.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.logo != null ? this.logo.hashCode() : 0)) * 37 + (this.selected != null ? this.selected.hashCode() : 0)));
			hashCode = result;
		}
		return result;
	}


}
