/*
 * An empty Wire request message with no fields: every instance equals every other, hashCode always
 * returns 0 to match, and fillTagValue ignores every tag.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

public final class PayHelperConfigReq extends Message {
	public PayHelperConfigReq() {
	}

	public PayHelperConfigReq(PayHelperConfigReq req) {
		super();
	}

	@Override
	public final boolean equals(Object obj) {
		return obj instanceof PayHelperConfigReq;
	}

	public final PayHelperConfigReq fillTagValue(int tag, Object value) {
		return this;
	}

	@Override
	public final int hashCode() {
		return 0;
	}
}
