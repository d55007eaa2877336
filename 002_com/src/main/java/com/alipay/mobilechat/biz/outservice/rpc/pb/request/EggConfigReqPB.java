/*
 * Wire protobuf message with one Long version field, set by tag 1 through fillTagValue; equals and
 * hashCode depend only on that value, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb.request;

import com.squareup.wire.Message;

public final class EggConfigReqPB extends Message {
	public static final int TAG_VERSION = 1;

	public static final Long DEFAULT_VERSION = 0L;

	public Long version;

	public EggConfigReqPB() {
	}

	public EggConfigReqPB(EggConfigReqPB message) {
		super();
		if (message == null) {
			return;
		}
		this.version = message.version;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof EggConfigReqPB)) {
			return false;
		}
		EggConfigReqPB o = (EggConfigReqPB) object;
		return equals(this.version, o.version);
	}

	/** Sets the field identified by its protobuf tag. */
	public final EggConfigReqPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_VERSION:
				this.version = (Long) value;
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null version yields 0, which also reads as not cached, so it is worked out again
			// on every call; version 5 hashes to 5.
			result = this.version != null ? this.version.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
