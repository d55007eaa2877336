/*
 * Wire protobuf message for one menu entry, made of a title and a schema string. fillTagValue sets
 * one field per tag, and equals and hashCode both use exactly these two fields.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.squareup.wire.Message;

public final class MenuItemPB extends Message {

	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_SCHEMA = "";

	public static final int TAG_TITLE = 6;
	public static final int TAG_SCHEMA = 7;

	public String title;
	public String schema;

	public MenuItemPB() {
	}

	/**
	 * A null source leaves both fields null.
	 */
	public MenuItemPB(MenuItemPB other) {
		super();
		if (other != null) {
			this.title = other.title;
			this.schema = other.schema;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof MenuItemPB)) {
			return false;
		}
		MenuItemPB other = (MenuItemPB) o;
		return (equals(title, other.title)) && (equals(schema, other.schema));
	}

	/**
	 * Unknown tags fall through the switch untouched; returning this lets decoding calls chain.
	 */
	public final MenuItemPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_TITLE:
			this.title = (String) value;
			break;
		case TAG_SCHEMA:
			this.schema = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
        // Example: title "a" (hash 97) and schema null give 97 * 37 + 0 = 3589, which is then
        // cached in the inherited field.
        int result = hashCode;
        if (result == 0) {
            result = (title != null ? title.hashCode() : 0);
            result = result * 37 + (schema != null ? schema.hashCode() : 0);
            hashCode = result;
        }
		return result;
	}
}
