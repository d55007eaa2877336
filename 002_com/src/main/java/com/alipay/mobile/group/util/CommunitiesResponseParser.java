package com.alipay.mobile.group.util;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

/**
 * Subclass of fastjson's TypeReference that names the cached joined-communities response's type.
 */
final class CommunitiesResponseParser extends TypeReference<QueryMyCommunitiesResp>
{
}
