package com.alipay.mobile.alipassapp.biz.request;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassStatusQueryReq;

/**
 * Adds no fields; every field comes from PassStatusQueryReq.
 */
public final class PassStatusQueryRequestCopy extends PassStatusQueryReq {

	public PassStatusQueryRequestCopy() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
