/*
 * Describes one pay helper menu entry as a Wire message: icon, text, action, an order number and a
 * nested list of submenus of the same type, so menus form a tree. fillTagValue sets fields by tag,
 * and equals and hashCode walk the five fields, reaching nested items through the submenu list's
 * own equals and hashCode.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PayHelperMenuItem extends Message {
	/**
	 * DEFAULT_ values are not read in this class; fields start null.
	 */
	public static final String DEFAULT_ICON = "";

	public static final String DEFAULT_TEXT = "";

	public static final String DEFAULT_ACTION = "";

	public static final Integer DEFAULT_ORDER = Integer.valueOf(0);

	public static final List<PayHelperMenuItem> DEFAULT_SUBMENUS = Collections.emptyList();

	public static final int TAG_ICON = 1;

	public static final int TAG_TEXT = 2;

	public static final int TAG_ACTION = 3;

	public static final int TAG_ORDER = 4;

	public static final int TAG_SUBMENUS = 5;

	public String icon;

	public String text;

	public String action;

	public Integer order;

	public List<PayHelperMenuItem> submenus;

	public PayHelperMenuItem() {
	}

	public PayHelperMenuItem(PayHelperMenuItem item) {
		super();
		if (item != null) {
			this.icon = item.icon;
			this.text = item.text;
			this.action = item.action;
			this.order = item.order;
			// Only the submenu list goes through copyOf; the four scalar fields are assigned
			// directly from item, and a null item leaves all five null.
			this.submenus = copyOf(item.submenus);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		boolean equals;
		if (obj != this) {
			if (!(obj instanceof PayHelperMenuItem))
				equals = false;
			else {
				PayHelperMenuItem other = (PayHelperMenuItem) obj;
				if ((equals(this.icon, other.icon))
						&& (equals(this.text, other.text))
						&& (equals(this.action, other.action))
						&& (equals(this.order, other.order))
						&& (equals(this.submenus, other.submenus)))
					equals = true;
				else
					equals = false;
			}
		} else
			equals = true;

		return equals;
	}

	@SuppressWarnings("unchecked")
	public final PayHelperMenuItem fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_ICON:
			this.icon = (String) value;
			break;
		case TAG_TEXT:
			this.text = (String) value;
			break;
		case TAG_ACTION:
			this.action = (String) value;
			break;
		case TAG_ORDER:
			this.order = (Integer) value;
			break;
		case TAG_SUBMENUS:
			// The submenu list passes through immutableCopyOf; the other tags are cast and stored
			// as given.
			this.submenus = immutableCopyOf((List<PayHelperMenuItem>) value);
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// Cached in the inherited hashCode field; null scalars count 0 but a null submenu list
		// counts 1, so an item with all fields null hashes to 1.
		int i = this.hashCode;
		if (i == 0) {
			int k;
			if (this.icon != null)
				k = this.icon.hashCode();
			else
				k = 0;
			int j = k * 37;
			if (this.text != null)
				k = this.text.hashCode();
			else
				k = 0;
			j = (k + j) * 37;
			if (this.action != null)
				k = this.action.hashCode();
			else
				k = 0;
			j = (k + j) * 37;
			if (this.order != null)
				k = this.order.hashCode();
			else
				k = 0;
			i = (k + j) * 37;
			if (this.submenus != null)
				k = this.submenus.hashCode();
			else
				k = 1;
			this.hashCode = (k + i);
			i = this.hashCode;
		}
		return i;
	}
}
