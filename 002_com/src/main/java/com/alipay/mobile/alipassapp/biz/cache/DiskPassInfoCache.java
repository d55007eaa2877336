/*
 * Stores single pass detail results in the disk cache, one entry per pass. Each key is the current
 * user id followed by the pass id, so users never read each other's entries. A save takes its key
 * from inside the result object, and a read or remove uses the id the caller passes in.
 */
package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;

/**
 * Pass信息缓存服务的磁盘缓存实现。
 */
public final class DiskPassInfoCache implements PassInfoCache{
    /**
     * 获取指定Pass信息的缓存键。
     */
    private static String infoCacheKey(String passId) {
        // Plain concatenation with no separator, so user "u1" with pass "p9" gives the key "u1p9".
        return PassUtils.getUserId() + passId;
    }

    /**
     * 获取Pass信息。
     */
    @Override
    public final Object getPassInfo(String passId) {
        // Returns whatever the helper finds under the key, typed as PassInfoResult, or its empty
        // result when nothing is stored.
        return DiskCacheHelper.readFromCache(PassInfoResult.class, infoCacheKey(passId));
    }

    /**
     * 保存Pass信息。
     */
    @Override
    public final void savePassInfo(Object passInfo) {
        // Results without a nested pass id are skipped silently, because without the id no key can
        // be built and the entry could never be found again.
        PassInfoResult info = (PassInfoResult) passInfo;
        // 参数校验。
        if (info != null && info.passInfo != null
                && info.passInfo.passBaseInfo != null) {
            String passId = info.passInfo.passBaseInfo.passId;
            // 写入缓存。
            DiskCacheHelper.writeToDisk(info, infoCacheKey(passId));
        }
    }

    /**
     * 删除Pass信息。
     */
    @Override
    public final void removePassInfo(String passId) {
        DiskCacheHelper.removeFromCache(infoCacheKey(passId));
    }
}
