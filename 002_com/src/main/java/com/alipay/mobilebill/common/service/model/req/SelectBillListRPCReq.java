/*
 * Holds a bill-list selection request as a Wire message: client identity, a scene code, a list of
 * trade numbers and a string extReq. fillTagValue assigns a value to the field named by its TAG_
 * number, and the copy constructor clones another instance. equals and hashCode walk the same six
 * fields in the same order, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilebill.common.service.model.req;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * SelectBillListRPC请求
 * 
 * SCENECODE页面场景 TRADENOS账单列表 EXTREQ主请求
 * 
 */
public final class SelectBillListRPCReq extends Message {

	public static final String DEFAULT_CLIENTTYPE = "";
	public static final String DEFAULT_CLIENTVERSION = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_SCENECODE = "";
	/**
	 * Defaults are not applied by the constructors, so a new instance keeps tradeNos null rather
	 * than this empty list.
	 */
	public static final List<String> DEFAULT_TRADENOS = Collections.emptyList();
	public static final String DEFAULT_EXTREQ = "";

	public static final int TAG_CLIENTTYPE = 1;
	public static final int TAG_CLIENTVERSION = 2;
	public static final int TAG_USERID = 3;
	public static final int TAG_SCENECODE = 4;
	public static final int TAG_TRADENOS = 5;
	public static final int TAG_EXTREQ = 6;

	/** 设置请求的用户ID */
	public String userId;

	/** 设置请求的客户端类型 */
	public String clientType;

	/** 设置请求的客户端版本号 */
	public String clientVersion;

	/** 页面场景 */
	public String sceneCode;

	/** 账单列表 */
	public List<String> tradeNos;

	/** 主请求 */
	public String extReq;

	public SelectBillListRPCReq() {
	}

	/**
	 * A null source leaves all six fields null.
	 */
	public SelectBillListRPCReq(SelectBillListRPCReq builder) {
		super();
		if (builder == null) {
			return;
		}
		this.clientType = builder.clientType;
		this.clientVersion = builder.clientVersion;
		this.userId = builder.userId;
		this.sceneCode = builder.sceneCode;
		// tradeNos goes through the inherited copyOf, while the string fields are assigned
		// directly.
		this.tradeNos = copyOf(builder.tradeNos);
		this.extReq = builder.extReq;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof SelectBillListRPCReq)) {
			return false;
		}
		SelectBillListRPCReq o = (SelectBillListRPCReq) other;
		return equals(clientType, o.clientType)
				&& equals(clientVersion, o.clientVersion)
				&& equals(userId, o.userId)
				&& equals(sceneCode, o.sceneCode)
				&& equals(tradeNos, o.tradeNos)
				&& equals(extReq, o.extReq);
	}

	/**
	 * 按字段标签设置对应字段的值
	 */
	public final SelectBillListRPCReq fillTagValue(int tag, Object value) {
		// The value must already have the field's type or the cast throws ClassCastException.
		// Returns this for chaining.
		switch (tag) {
		case TAG_CLIENTTYPE:
			this.clientType = (String) value;
			break;
		case TAG_CLIENTVERSION:
			this.clientVersion = (String) value;
			break;
		case TAG_USERID:
			this.userId = (String) value;
			break;
		case TAG_SCENECODE:
			this.sceneCode = (String) value;
			break;
		case TAG_TRADENOS:
			// The raw List cast is unchecked, so element types are not verified at this point.
			this.tradeNos = immutableCopyOf((List) value);
			break;
		case TAG_EXTREQ:
			this.extReq = (String) value;
			break;
		default:
			// Unknown tags leave the instance unchanged.
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// 0 in the inherited hashCode field means not yet computed; once a nonzero value is cached
		// it is reused, so fields are to be set before the first call.
		int result = hashCode;
		if (result == 0) {
			result = clientType != null ? clientType.hashCode() : 0;
			result = result * 37 + (clientVersion != null ? clientVersion.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (sceneCode != null ? sceneCode.hashCode() : 0);
			// A null tradeNos adds 1, like an empty list. Example: with every field null, the
			// first four terms give 0, tradeNos makes it 1, and extReq multiplies that to 37, so
			// 37 is cached.
			result = result * 37 + (tradeNos != null ? tradeNos.hashCode() : 1);
			result = result * 37 + (extReq != null ? extReq.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
