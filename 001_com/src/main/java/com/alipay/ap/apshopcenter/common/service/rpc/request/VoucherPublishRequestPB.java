/*
 * Names a voucher and a shop as a Wire protobuf message for a voucher publish request, both
 * nullable strings on tags 1 and 2. It has a copy constructor, fill by tag, field-by-field equals
 * and a hash cached in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class VoucherPublishRequestPB extends Message {

	public static final String DEFAULT_VOUCHERID = "";
	public static final String DEFAULT_SHOPID = "";

	public static final int TAG_VOUCHERID = 1;
	public static final int TAG_SHOPID = 2;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String voucherId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String shopId;

	public VoucherPublishRequestPB() {

	}

	public VoucherPublishRequestPB(VoucherPublishRequestPB other) {
		super();
		if (other == null)
			return;
		this.voucherId = other.voucherId;
		this.shopId = other.shopId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof VoucherPublishRequestPB))
			return false;
		VoucherPublishRequestPB o = (VoucherPublishRequestPB) other;
		return (equals(this.voucherId, o.voucherId))
				&& (equals(this.shopId, o.shopId));
	}

	/**
	 * For tags 1 and 2 the value must be a String or the cast throws ClassCastException; any other
	 * tag is ignored.
	 */
	public final VoucherPublishRequestPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.voucherId = (String) value;
			break;
		case 2:
			this.shopId = (String) value;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Swapping the two ids changes the hash, because voucherId's hash is multiplied by 37
			// before shopId's hash is added.
			result = this.voucherId != null ? this.voucherId.hashCode() : 0;
			result = result * 37
					+ (this.shopId != null ? this.shopId.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
