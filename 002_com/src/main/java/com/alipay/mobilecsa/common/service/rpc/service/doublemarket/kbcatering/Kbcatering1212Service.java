/*
 * Declares a one-method RPC service contract: a catering search request goes in and the matching
 * search response comes back as the return value.
 */
package com.alipay.mobilecsa.common.service.rpc.service.doublemarket.kbcatering;

import com.alipay.mobilecsa.common.service.rpc.request.doublemarket.kbcatering.CateringSearchRequest;
import com.alipay.mobilecsa.common.service.rpc.response.doublemarket.kbcatering.CateringSearchResponse;

public interface Kbcatering1212Service {
    CateringSearchResponse querySearchBlock(CateringSearchRequest searchRequest);
}
