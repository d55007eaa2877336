/*
 * Holds a jump target as a Wire message with two tagged fields, type and autoJumpUrl. fillTagValue
 * sets them by tag number, and equals and hashCode both cover exactly these two fields, so equal
 * messages hash alike.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

public final class ActionParam extends Message {
	/**
	 * DEFAULT_ constants are not read anywhere in this class; new instances start with both fields
	 * null.
	 */
	public static final JumpType DEFAULT_TYPE = JumpType.APP;

	public static final String DEFAULT_AUTOJUMPURL = "";

	public static final int TAG_TYPE = 1;

	public static final int TAG_AUTOJUMPURL = 2;

	public JumpType type;

	public String autoJumpUrl;

	public ActionParam() {
	}

	/**
	 * Copies both field references from param; a null param yields a message with both fields
	 * null.
	 */
	public ActionParam(ActionParam param) {
		super();
		if (param != null) {
			this.type = param.type;
			this.autoJumpUrl = param.autoJumpUrl;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		boolean equals;
		if (obj != this) {
			if (!(obj instanceof ActionParam))
				equals = false;
			else {
				ActionParam other = (ActionParam) obj;
				if ((equals(this.type, other.type))
						&& (equals(this.autoJumpUrl, other.autoJumpUrl)))
					equals = true;
				else
					equals = false;
			}
		} else
			equals = true;

		return equals;
	}

	public final ActionParam fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_TYPE:
			this.type = (JumpType) value;
			break;
		case TAG_AUTOJUMPURL:
			this.autoJumpUrl = (String) value;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// Caches the result in the inherited hashCode field, with 0 meaning not yet computed: type
		// hash times 37 plus url hash, so two null fields give 0 and are recomputed on each call.
		int i = this.hashCode;
		if (i == 0) {
			int j;
			if (this.type != null)
				j = this.type.hashCode();
			else
				j = 0;
			i = j * 37;
			if (this.autoJumpUrl != null)
				j = this.autoJumpUrl.hashCode();
			else
				j = 0;
			this.hashCode = (i + j);
			i = this.hashCode;
		}
		return i;
	}
}
