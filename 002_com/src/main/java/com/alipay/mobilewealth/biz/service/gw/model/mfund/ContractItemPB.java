/*
 * Wire protobuf message holding one contract clause: its name, display name and link. Fields are
 * filled one at a time by fillTagValue using the tag constants. Both equals and hashCode use the
 * same three fields, so equal messages hash alike.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.squareup.wire.Message;

/**
 * 条款信息展示
 */
public final class ContractItemPB extends Message {
	/**
	 * 条款名称
	 */
	public static final String DEFAULT_NAME = "";
	/**
	 * 协议展示名称
	 */
	public static final String DEFAULT_DISPLAYNAME = "";
	/**
	 * 协议链接
	 */
	public static final String DEFAULT_URL = "";

	public static final int TAG_NAME = 6;
	public static final int TAG_DISPLAYNAME = 7;
	public static final int TAG_URL = 8;

	/**
	 * 条款名称
	 */
	public String name;
	/**
	 * 协议展示名称
	 */
	public String displayName;
	/**
	 * 协议链接
	 */
	public String url;

	public ContractItemPB() {
	}

	/**
	 * A null source yields an empty message with all three fields null.
	 */
	public ContractItemPB(ContractItemPB other) {
		super();
		if (other != null) {
			this.name = other.name;
			this.displayName = other.displayName;
			this.url = other.url;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ContractItemPB)) {
			return false;
		}
		ContractItemPB other = (ContractItemPB) o;
		return (equals(name, other.name))
				&& (equals(displayName, other.displayName))
				&& (equals(url, other.url));
	}

	/**
	 * Unmatched tags are ignored and the message is returned unchanged; a non-String value for a
	 * known tag throws ClassCastException.
	 */
	public final ContractItemPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_NAME:
			this.name = (String) value;
			break;
		case TAG_DISPLAYNAME:
			this.displayName = (String) value;
			break;
		case TAG_URL:
			this.url = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// Caches the hash in the inherited hashCode field, where zero means not yet computed, so
		// an all-null message (hash 0) is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = (name != null ? name.hashCode() : 0);
			result = result * 37 + (displayName != null ? displayName.hashCode() : 0);
			result = result * 37 + (url != null ? url.hashCode() : 0);
		    hashCode = result;
        }
		return result;
	}
}
