/*
 * Pages through a user's vouchers as a Wire protobuf message holding a page number, a page size
 * and a voucher type, each nullable and bound to tags 1 to 3. fillTagValue sets a field by its
 * tag, and equals and a cached hashCode cover all three fields.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class VoucherOfUserQueryRequestPB extends Message {

	/**
	 * The default page number is 1 and the default page size is 20. Nothing here assigns them, so
	 * both fields of a new request are null.
	 */
	public static final Integer DEFAULT_PAGENUM = Integer.valueOf(1);
	public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(20);
	public static final String DEFAULT_VOUCHERTYPE = "";

	public static final int TAG_PAGENUM = 1;
	public static final int TAG_PAGESIZE = 2;
	public static final int TAG_VOUCHERTYPE = 3;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public Integer pageNum;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer pageSize;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String voucherType;

	public VoucherOfUserQueryRequestPB() {

	}

	public VoucherOfUserQueryRequestPB(VoucherOfUserQueryRequestPB other) {
		super();
		if (other == null)
			return;
		this.pageNum = other.pageNum;
		this.pageSize = other.pageSize;
		this.voucherType = other.voucherType;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof VoucherOfUserQueryRequestPB))
			return false;
		VoucherOfUserQueryRequestPB o = (VoucherOfUserQueryRequestPB) other;
		return (equals(this.pageNum, o.pageNum))
				&& (equals(this.pageSize, o.pageSize))
				&& (equals(this.voucherType, o.voucherType));
	}

	public final VoucherOfUserQueryRequestPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.pageNum = (Integer) value;
			break;
		case 2:
			this.pageSize = (Integer) value;
			break;
		case 3:
			this.voucherType = (String) value;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// An Integer hashes to its own value, so pageNum 1, pageSize 20 and voucherType null
			// give 1, then 1*37+20 = 57, then 57*37+0 = 2109.
			result = this.pageNum != null ? this.pageNum.hashCode() : 0;
			result = result * 37
					+ (this.pageSize != null ? this.pageSize.hashCode() : 0);
			result = result * 37
					+ (this.voucherType != null ? this.voucherType.hashCode()
							: 0);
			this.hashCode = result;
		}
		return result;
	}
}
