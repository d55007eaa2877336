/*
 * Wire response for the pay helper configuration: a success flag, a code, a description and a list
 * of PayHelperMenuItem menus. fillTagValue fills the fields by tag, the copy constructor takes
 * them from another response, and equals and hashCode read the same four fields.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PayHelperConfigRes extends Message {
	/**
	 * DEFAULT_ values, including the empty menu list, are not read in this class; new instances
	 * start with all fields null.
	 */
	public static final Boolean DEFAULT_SUCC = Boolean.valueOf(false);

	public static final Integer DEFAULT_CODE = Integer.valueOf(0);

	public static final String DEFAULT_DESC = "";

	public static final List<PayHelperMenuItem> DEFAULT_MENUS = Collections.emptyList();

	public static final int TAG_SUCC = 1;

	public static final int TAG_CODE = 2;

	public static final int TAG_DESC = 3;

	public static final int TAG_MENUS = 4;

	public Boolean succ;

	public Integer code;

	public String desc;

	public List<PayHelperMenuItem> menus;

	public PayHelperConfigRes() {
	}

	public PayHelperConfigRes(PayHelperConfigRes res) {
		super();
		if (res != null) {
			this.succ = res.succ;
			this.code = res.code;
			this.desc = res.desc;
			// The menu list goes through copyOf, while the other three fields share references
			// with res.
			this.menus = copyOf(res.menus);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		boolean equals;
		if (obj != this) {
			if (!(obj instanceof PayHelperConfigRes))
				equals = false;
			else {
				PayHelperConfigRes other = (PayHelperConfigRes) obj;
				if ((equals(this.succ, other.succ))
						&& (equals(this.code, other.code))
						&& (equals(this.desc, other.desc))
						&& (equals(this.menus, other.menus)))
					equals = true;
				else
					equals = false;
			}
		} else
			equals = true;

		return equals;
	}

	@SuppressWarnings("unchecked")
	public final PayHelperConfigRes fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SUCC:
			this.succ = (Boolean) value;
			break;
		case TAG_CODE:
			this.code = (Integer) value;
			break;
		case TAG_DESC:
			this.desc = (String) value;
			break;
		case TAG_MENUS:
			// Unlike the scalar tags, the menu list is passed through immutableCopyOf before it is
			// stored; a non-List value throws ClassCastException.
			this.menus = immutableCopyOf((List<PayHelperMenuItem>) value);
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// Cached in the inherited hashCode field. A null menus list adds 1 rather than 0, so a
		// response with every field null hashes to 1, not 0, and that value stays cached.
		int i = this.hashCode;
		if (i == 0) {
			int k;
			if (this.succ != null)
				k = this.succ.hashCode();
			else
				k = 0;
			int j = k * 37;
			if (this.code != null)
				k = this.code.hashCode();
			else
				k = 0;
			j = (k + j) * 37;
			if (this.desc != null)
				k = this.desc.hashCode();
			else
				k = 0;
			i = (k + j) * 37;
			if (this.menus != null)
				k = this.menus.hashCode();
			else
				k = 1;
			this.hashCode = (k + i);
			i = this.hashCode;
		}
		return i;
	}
}
