package com.alipay.mobile.group.util;

import com.alibaba.fastjson.TypeReference;

/**
 * Empty subclass of fastjson's TypeReference that gives no type argument.
 */
final class CommunitiesResponseParser extends TypeReference
{
}
