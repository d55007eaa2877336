/*
 * Reads JSON entries back from the secure disk cache under the publicAddCacheOwner owner. It
 * returns either the recommendation list that OfficialAccountManager.fetchRecommendList stores, or
 * any other key parsed into a class the caller gives. Each read opens the service, decodes the
 * bytes with the platform default charset, parses them with fastjson and closes in finally. A
 * missing entry, or any failure (which is logged), gives null.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.publichelper;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityDiskCacheService;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;

import java.nio.charset.Charset;

public final class PublicAddCacheHelper {

    /**
     * 推荐列表
     */
    public static OfficialIntelligentMarketResult loadRecommendList(String type) {
        SecurityDiskCacheService securityDiskCacheService = (SecurityDiskCacheService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(SecurityDiskCacheService.class.getName());
        // open runs before the try, so close in finally only follows a successful open.
        securityDiskCacheService.open();
        OfficialIntelligentMarketResult result = null;
        try {
            byte[] data;
            // Follows the writer's split: "003" reads publicAddCacheKey, and any other type,
            // including null, reads publicAddNewCacheKey.
            if ("003".equals(type)) {
                data = securityDiskCacheService.get("publicAddCacheOwner", "publicAddCacheKey");
            } else {
                data = securityDiskCacheService.get("publicAddCacheOwner", "publicAddNewCacheKey");
            }
            if (data != null) {
                String json = new String(data, Charset.defaultCharset());
                // RecommendResultTypeRef gives fastjson the full target type.
                OfficialIntelligentMarketResult res = JSON.parseObject(
                    json,
                    new RecommendResultTypeRef()
                );
                result = res;
            }
        } catch (CacheException ce) {
            LoggerFactory.getTraceLogger().error("PublicAddCacheHelper", "get disk cache data error", ce);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PublicAddCacheHelper", "get disk cache data error", e);
        } finally {
            securityDiskCacheService.close();
        }
        return result;
    }

    /**
     * Returns an Object that the caller must cast, because clazz decides what fastjson builds. An
     * absent key or a logged failure gives null.
     */
    public static Object loadCachedObject(String key, Class clazz) {
        SecurityDiskCacheService securityDiskCacheService = (SecurityDiskCacheService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(SecurityDiskCacheService.class.getName());
        securityDiskCacheService.open();
        Object result = null;
        try {
            byte[] data = securityDiskCacheService.get("publicAddCacheOwner", key);
            if (data != null) {
                result = JSON.parseObject(new String(data, Charset.defaultCharset()), clazz);
            }
        } catch (CacheException ce) {
            LoggerFactory.getTraceLogger().error("PublicAddCacheHelper", "get disk cache data error", ce);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PublicAddCacheHelper", "get disk cache data error", e);
        } finally {
            securityDiskCacheService.close();
        }
        return result;
    }
}
