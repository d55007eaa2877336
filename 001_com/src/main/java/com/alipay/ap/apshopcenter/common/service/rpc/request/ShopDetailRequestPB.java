/*
 * Asks for one shop's details as a Wire protobuf message holding a shop id and a recommend id,
 * both nullable strings bound to tags 1 and 2. Fields are filled by tag, equals compares them
 * field by field, and the hash is cached.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ShopDetailRequestPB extends Message {

	public static final String DEFAULT_SHOPID = "";

	public static final String DEFAULT_RECOMMENDID = "";

	public static final int TAG_SHOPID = 1;

	public static final int TAG_RECOMMENDID = 2;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String shopId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String recommendId;

	public ShopDetailRequestPB() {

	}

	public ShopDetailRequestPB(ShopDetailRequestPB other) {
		super();
		if (other == null)
			return;
		this.shopId = other.shopId;
		this.recommendId = other.recommendId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ShopDetailRequestPB))
			return false;
		ShopDetailRequestPB o = (ShopDetailRequestPB) other;
		return (equals(this.shopId, o.shopId))
				&& (equals(this.recommendId, o.recommendId));
	}

	/**
	 * A tag other than 1 or 2 leaves both fields untouched.
	 */
	public final ShopDetailRequestPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.shopId = (String) value;
			break;
		case 2:
			this.recommendId = (String) value;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// With shopId "a" (hash 97) and recommendId null, the result is 97*37+0 = 3589, which
			// is then cached in the inherited field.
			result = this.shopId != null ? shopId.hashCode() : 0;
			result = result * 37
					+ (this.recommendId != null ? this.recommendId.hashCode()
							: 0);
			this.hashCode = result;
		}
		return result;
	}
}
