/*
 * Adds nothing to MemberCardRequest but the IModel type, so the same request data can be passed
 * wherever an IModel is expected.
 */
package com.alipay.mobile.alipassapp.biz.request;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.mobile.android.mvp.IModel;

public final class MemberCardRequestModel extends MemberCardRequest implements IModel {

	public MemberCardRequestModel() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
