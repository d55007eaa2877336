/*
 * Pairs a menu name with a URL as a Wire message. fillTagValue fills tag 1 or tag 2, and equals
 * and hashCode use both fields in that order.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class Menu extends Message {
	public static final String DEFAULT_MENUNAME = "";
	public static final String DEFAULT_MENUURL = "";
	public static final int TAG_MENUNAME = 1;
	public static final int TAG_MENUURL = 2;

	public Menu() {
	}

	public Menu(Menu r) {
		super();
		if (r == null)
			return;
		this.menuName = r.menuName;
		this.menuUrl = r.menuUrl;
	}

    @Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof Menu))
			return false;
		Menu r = (Menu) obj;
		return equals(menuName, r.menuName) && equals(menuUrl, r.menuUrl);
	}

	/**
	 * An unknown tag leaves the message unchanged, and the value must be a String.
	 */
	public final Menu fillTagValue(int i, Object obj) {
		switch (i) {
		default:
			break;
		case 1:
        	menuName = (String) obj;
            break;
        case 2:
        	menuUrl = (String) obj;
            break;
		}
		return this;
	}

    @Override
	public final int hashCode() {
		// Once computed, the hash is cached in the inherited field. For example, menuName null and
		// menuUrl "a" gives 0 times 37 plus 97, which is 97.
		int result = hashCode;
		if (result == 0) {
			result = (menuName != null ? menuName.hashCode() : 0);
			result = result * 37 + (menuUrl != null ? menuUrl.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public String menuName;

	public String menuUrl;
}
