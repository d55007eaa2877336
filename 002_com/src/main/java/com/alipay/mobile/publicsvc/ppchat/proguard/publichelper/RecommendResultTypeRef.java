/*
 * Type token that lets fastjson parse cached recommendation JSON into
 * OfficialIntelligentMarketResult.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.publichelper;

import com.alibaba.fastjson.TypeReference;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;

final class RecommendResultTypeRef extends TypeReference<OfficialIntelligentMarketResult> {
}
