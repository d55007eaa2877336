/*
 * PassInfoReq subtype with three extra public fields, text, checked and enabled; the constructor
 * leaves them unset, so they start as null, false and false.
 */
package com.alipay.mobile.alipassapp.biz.request;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoReq;

public final class PassInfoRequestCopy extends PassInfoReq {
    public String text;
    public boolean checked;
    public boolean enabled;
	public PassInfoRequestCopy() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
