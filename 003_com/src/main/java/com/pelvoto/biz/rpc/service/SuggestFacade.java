/*
 * Declares the remote suggestion call. Its annotation binds it to a named RPC operation that
 * requires login and is marked for signature checking. It takes a SuggestRequest and returns a
 * SuggestResult.
 */
package com.pelvoto.biz.rpc.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilesearch.common.service.facade.request.SuggestRequest;
import com.alipay.mobilesearch.common.service.facade.result.SuggestResult;

/**
 * 支付宝联想查询接口.
 */
public interface SuggestFacade {
	Class sInjector = begin$sInjector();

	/**
	 * Boolean.TRUE unboxes to true, so sInjector is always String.class and the ClassVerifier
	 * branch is never taken.
	 */
	static Class begin$sInjector() {
		Class c;
		if (Boolean.TRUE) {
			c = String.class;
		} else {
			c = ClassVerifier.class;
		}
		return c;
	}

	@OperationType("alipay.publicplatform.mobilesearch.suggest")
	@SignCheck
	@CheckLogin
	public SuggestResult suggest(SuggestRequest suggestRequest);
}
