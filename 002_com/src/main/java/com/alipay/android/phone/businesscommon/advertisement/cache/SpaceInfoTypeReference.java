package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alibaba.fastjson.TypeReference;
import java.util.Map;

/**
 * The subclass captures a SpaceInfo's extInfo map (string keys and values) as a fastjson target type.
 */
final class SpaceInfoTypeReference extends TypeReference<Map<String, String>>
{
}
