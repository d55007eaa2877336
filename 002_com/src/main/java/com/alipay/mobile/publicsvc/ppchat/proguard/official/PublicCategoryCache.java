/*
 * Reads a per-type list of public-service categories from the disk cache and parses its JSON. It
 * returns null when nothing usable is stored.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.official;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;

import java.nio.charset.Charset;

/**
 * 分类加载
 */
public final class PublicCategoryCache {
    public final MicroApplicationContext context;

    public PublicCategoryCache(final MicroApplicationContext context) {
        this.context = context;
    }

    /**
     * Returns null when the entry is absent, and also after logging any cache or parse exception.
     * The service is closed in finally in every case.
     */
    public final OfficialTypeListResult loadCategoryList(final String type) {
        OfficialTypeListResult result = null;
        DiskCacheService diskCacheService = (DiskCacheService) this.context.findServiceByInterface(DiskCacheService.class.getName());
        diskCacheService.open();
        try {
            // The key is a fixed prefix followed by type, so type "01" gives
            // query_queryVerifyPublicServiceCategoryRPCService01. A null type appends the text
            // "null".
            byte[] data = diskCacheService.get("public_category_index", "query_queryVerifyPublicServiceCategoryRPCService" + type);
            if (data != null) {
                String json = new String(data, Charset.defaultCharset());
                // Bytes are decoded with the platform default charset, and CategoryTypeRef gives
                // fastjson the full target type.
                OfficialTypeListResult res = JSON.parseObject(
                    json,
                    new CategoryTypeRef(this)
                );
                result = res;
            }
        } catch (CacheException ce) {
            LoggerFactory.getTraceLogger().error("PublicCategoryCacheManager", "get disk cache data error", ce);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PublicCategoryCacheManager", "get disk cache data error", e);
        } finally {
            diskCacheService.close();
        }
        return result;
    }
}
