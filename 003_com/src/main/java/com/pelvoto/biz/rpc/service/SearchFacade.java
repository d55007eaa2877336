/*
 * Declares the remote search call. Its operation-type annotation binds it to a named RPC operation
 * that requires a logged-in session. It takes a SearchRequest and returns a SearchResult.
 */
package com.pelvoto.biz.rpc.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

/**
 * 支付宝搜索查询接口.
 */
public interface SearchFacade {
	Class sInjector = begin$sInjector();

	/**
	 * Boolean.TRUE unboxes to true, so this always returns String.class and the other branch is
	 * never taken.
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

	@OperationType("alipay.publicplatform.mobilesearch.search")
	@CheckLogin
	public SearchResult search(SearchRequest searchRequest);

}
