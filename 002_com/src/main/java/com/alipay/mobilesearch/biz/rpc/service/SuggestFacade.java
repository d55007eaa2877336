/*
 * Declares one suggest call that maps a SuggestRequest to a SuggestResult.
 */
package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobilesearch.common.service.facade.request.SuggestRequest;
import com.alipay.mobilesearch.common.service.facade.result.SuggestResult;

public interface SuggestFacade {

    SuggestResult suggest(SuggestRequest request);

}
