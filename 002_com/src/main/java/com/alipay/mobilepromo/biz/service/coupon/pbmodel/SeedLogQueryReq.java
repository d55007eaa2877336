/*
 * Wire protobuf message carrying one string, seedId, under tag 1; fillTagValue sets it by tag, and
 * equals and hashCode depend on it alone.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class SeedLogQueryReq extends Message {
	public static final String DEFAULT_SEEDID = "";
	public static final int TAG_SEEDID = 1;

	public String seedId;

	public SeedLogQueryReq() {
	}

	public SeedLogQueryReq( final SeedLogQueryReq reference) {
		super();
		if (null != reference) {
			seedId = reference.seedId;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		return obj == this ? true : (!(obj instanceof SeedLogQueryReq) ? false
				: equals(seedId, ((SeedLogQueryReq) obj).seedId));
	}

	public final SeedLogQueryReq fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SEEDID:
			seedId = (String) value;
			break;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		// A null seedId hashes to 0, which reads as uncached, so the hash is recomputed on each
		// call. Otherwise the first result is kept even if seedId changes later.
		int i = hashCode;
		if (i == 0) {
			i = (null != seedId ? seedId.hashCode() : 0);
			hashCode = i;
		}
		return i;
	}
}
