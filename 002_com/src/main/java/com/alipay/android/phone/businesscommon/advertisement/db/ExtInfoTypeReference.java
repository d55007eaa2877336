/*
 * Type token letting fastjson parse a space's extInfo JSON into a raw Map.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

 final class ExtInfoTypeReference extends TypeReference<Map>{
   final AdDBCacheSingleton cache;
    ExtInfoTypeReference(AdDBCacheSingleton singleton) {
       super();
      cache = singleton;
   }
}
