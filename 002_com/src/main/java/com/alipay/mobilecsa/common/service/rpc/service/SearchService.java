/*
 * Declares one hotword search call whose request and response types both come from the pb.search
 * package.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.pb.search.O2OSearchHotwordsRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.search.O2OSearchHotwordsResponse;

public interface SearchService {

	public O2OSearchHotwordsResponse searchHotwords(O2OSearchHotwordsRequest request);
}
