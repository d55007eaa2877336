/*
 * Declares one suggest call that maps a hybrid suggest request message to a hybrid suggest result.
 */
package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobilesearch.biz.search.hybird.SuggestRequestHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.SuggestResultHybirdPB;

public interface MrpcSuggestFacade {

    SuggestResultHybirdPB suggest(SuggestRequestHybirdPB request);

}
