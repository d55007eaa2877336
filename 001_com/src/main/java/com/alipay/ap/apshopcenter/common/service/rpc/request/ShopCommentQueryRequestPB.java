/*
 * Requests one page of a shop's comments as a Wire protobuf message holding a shop id, a page size
 * and lastId, all nullable and bound to tags 1 to 3. fillTagValue sets a field by its tag, and
 * equals and a cached hashCode both cover the three fields.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ShopCommentQueryRequestPB extends Message {

	public static final String DEFAULT_SHOPID = "";
	/**
	 * The default page size is 20, but nothing here applies it, so the field stays null until it
	 * is set.
	 */
	public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(20);
	public static final String DEFAULT_LASTID = "";

	public static final int TAG_SHOPID = 1;
	public static final int TAG_PAGESIZE = 2;
	public static final int TAG_LASTID = 3;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String shopId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer pageSize;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String lastId;

	public ShopCommentQueryRequestPB() {

	}

	public ShopCommentQueryRequestPB(ShopCommentQueryRequestPB other) {
		super();
		if (other == null)
			return;
		this.shopId = other.shopId;
		this.pageSize = other.pageSize;
		this.lastId = other.lastId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ShopCommentQueryRequestPB))
			return false;
		ShopCommentQueryRequestPB o = (ShopCommentQueryRequestPB) other;
		return (equals(this.shopId, o.shopId))
				&& (equals(this.pageSize, o.pageSize))
				&& (equals(this.lastId, o.lastId));
	}

	/**
	 * An unknown tag is ignored and this is returned unchanged. A value of the wrong type throws
	 * ClassCastException.
	 */
	public final ShopCommentQueryRequestPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.shopId = (String) value;
			break;
		case 2:
			this.pageSize = (Integer) value;
			break;
		case 3:
			this.lastId = (String) value;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// With shopId null, pageSize 20 and lastId null, the fold gives 0, then 0*37+20 = 20,
			// then 20*37+0 = 740.
			result = this.shopId != null ? this.shopId.hashCode() : 0;
			result = result * 37
					+ (this.pageSize != null ? this.pageSize.hashCode() : 0);
			result = result * 37
					+ (this.lastId != null ? this.lastId.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
