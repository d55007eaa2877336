/*
 * Wraps a single shop id on tag 1 as a Wire protobuf message for a shop photo query, with a copy
 * constructor, fill by tag, equality on shopId and a cached hash.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ShopPhotoQueryRequestPB extends Message {

	public static final String DEFAULT_SHOPID = "";

	public static final int TAG_SHOPID = 1;
	
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String shopId;

	public ShopPhotoQueryRequestPB() {

	}

	public ShopPhotoQueryRequestPB(ShopPhotoQueryRequestPB other) {
		super();
		if (other == null)
			return;
		this.shopId = other.shopId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ShopPhotoQueryRequestPB))
			return false;
		ShopPhotoQueryRequestPB o = (ShopPhotoQueryRequestPB) other;
		return (equals(this.shopId, o.shopId));
	}

	public final ShopPhotoQueryRequestPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.shopId = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// The hash is shopId's own hash, for example 97 for "a". A null shopId gives 0, which
			// the cache treats as not computed.
			result = this.shopId != null ? this.shopId.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
