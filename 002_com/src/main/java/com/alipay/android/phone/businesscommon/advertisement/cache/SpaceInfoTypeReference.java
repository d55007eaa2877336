package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alibaba.fastjson.TypeReference;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

/**
 * The subclass captures SpaceInfo as a fastjson target type.
 */
final class SpaceInfoTypeReference extends TypeReference<SpaceInfo>
{
}
