/*
 * Fastjson type token that parses a JSON object into a string-to-string map.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alibaba.fastjson.TypeReference;
import java.util.Map;

final class AdCodeTypeRef extends TypeReference<Map<String, String>>
{

    AdCodeTypeRef()
    {
    }
}
