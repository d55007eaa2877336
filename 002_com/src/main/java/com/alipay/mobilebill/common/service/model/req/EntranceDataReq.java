/*
 * Carries the client type, client version, user ID and a consume version for an entrance data
 * query as a Wire message. fillTagValue sets a field by its TAG_ number and the copy constructor
 * clones another instance. equals and hashCode cover the same four fields in the same order, and
 * the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilebill.common.service.model.req;

import com.squareup.wire.Message;

/**
 * 入口数据请求
 * 
 * CLIENTTYPE客户端类型 CLIENTVERSION客户端版本号 USERID用户ID CONSUMEVERSION版本号
 * 
 */
public final class EntranceDataReq extends Message {

	public static final String DEFAULT_CLIENTTYPE = "";
	public static final String DEFAULT_CLIENTVERSION = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_CONSUMEVERSION = "";

	public static final int TAG_CLIENTTYPE = 1;
	public static final int TAG_CLIENTVERSION = 2;
	public static final int TAG_USERID = 3;
	public static final int TAG_CONSUMEVERSION = 4;

	/** 设置请求的用户ID */
	public String userId;

	/** 设置请求的客户端类型 */
	public String clientType;

	/** 设置请求的客户端版本号 */
	public String clientVersion;

	/** 消费版本号 */
	public String consumeVersion;

	public EntranceDataReq() {
	}

	/**
	 * A null source leaves all four fields null; otherwise each string field is assigned from the
	 * source.
	 */
	public EntranceDataReq(EntranceDataReq builder) {
		super();
		if (builder == null) {
			return;
		}
		this.clientType = builder.clientType;
		this.clientVersion = builder.clientVersion;
		this.userId = builder.userId;
		this.consumeVersion = builder.consumeVersion;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof EntranceDataReq)) {
			return false;
		}
		EntranceDataReq o = (EntranceDataReq) other;
		return equals(clientType, o.clientType)
				&& equals(clientVersion, o.clientVersion)
				&& equals(userId, o.userId)
				&& equals(consumeVersion, o.consumeVersion);
	}

	/**
	 * 按字段标签设置对应字段的值
	 */
	public final EntranceDataReq fillTagValue(int tag, Object value) {
		// Unknown tags are ignored, and a non-String value throws ClassCastException. Returns this
		// for chaining.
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
		case TAG_CONSUMEVERSION:
			this.consumeVersion = (String) value;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with every field null or empty, each term is 0, because "".hashCode() is 0.
			// The result is then 0, is never cached, and is recomputed on every call.
			result = clientType != null ? clientType.hashCode() : 0;
			result = result * 37
					+ (clientVersion != null ? clientVersion.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (consumeVersion != null ? consumeVersion.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
