/*
 * Empty fastjson TypeReference that keeps the generic List<SpaceInfo> type for deserialization.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alibaba.fastjson.TypeReference;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;

final class SpaceListTypeReference extends TypeReference<List<SpaceInfo>>
{
}
