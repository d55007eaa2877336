package com.alipay.mobile.alipassapp.biz.request;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoQueryReq;

/**
 * Adds no fields; every field comes from PassInfoQueryReq.
 */
public final class PassInfoQueryRequestCopy extends PassInfoQueryReq {

	public PassInfoQueryRequestCopy() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
