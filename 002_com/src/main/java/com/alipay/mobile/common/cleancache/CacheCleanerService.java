package com.alipay.mobile.common.cleancache;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 缓存清理服务：按配置的清理项同步清理缓存，返回清理掉的字节数
 */
public abstract class CacheCleanerService extends ExternalService {

    /**
     * 同步执行 configKey 配置的清理项
     *
     * @return 清理掉的字节数
     */
    public abstract long syncClean(String configKey, String[] extraCleaners);

    /**
     * 一次清理动作，返回清理掉的字节数
     */
    public interface CleanExecutor {
        long executeClean();
    }

    /**
     * 分模式的清理项：常规清理、定期清理、深度清理及其大小查询
     */
    public interface CacheCleanExecutor {
        long getCacheSize();

        long periodicClean();

        long getDeepCleanSize();

        long getOtherUserCacheSize();

        long getOtherUserDeepCleanSize();

        long cacheClean();

        long deepClean();
    }
}
