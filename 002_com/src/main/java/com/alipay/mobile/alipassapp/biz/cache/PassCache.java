/*
 * Lazily creates one process-wide object that joins the disk-backed list cache and detail cache
 * behind typed methods. These methods cast the caches' Object values to the result types. A static
 * per-user flag on disk records whether the pass list must be refreshed. reset drops the instance,
 * so the next getInstance builds new cache objects.
 */
package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;

public final class PassCache
{
    /**
     * 单例。
     */
    private static PassCache instance = null;
    /**
     * Pass列表缓存服务。
     */
    public PassListCache listCache = null;
    /**
     * Pass信息缓存服务。
     */
    private PassInfoCache infoCache = null;

    /**
     * 获取单例。
     */
    public static PassCache getInstance()
    {
        // Creates the instance on first use with no synchronization. The instance then lasts until
        // reset is called.
        if (instance == null)
        {
            instance = new PassCache();
        }
        return instance;
    }

    /**
     * 私有化构造方法。
     */
    private PassCache()
    {
        // 使用磁盘缓存。
        listCache = new DiskPassListCache();
        infoCache = new DiskPassInfoCache();
    }

    /**
     * 重置单例。
     */
    public static void reset()
    {
        // Only the reference is cleared. Data already on disk stays and is found again by the next
        // instance under the same user keys.
        instance = null;
    }

    /**
     * 保存Pass信息。
     */
    public final void putPassInfo(PassInfoResult passInfoResult)
    {
        // Passes the result through to the detail cache, which stores it only when its nested pass
        // id is present.
        infoCache.savePassInfo(passInfoResult);
    }

    /**
     * 保存Pass列表。
     */
    public final boolean savePassList(SimplePassListResult passListResult)
    {
    	return listCache.savePassList(passListResult);
    }

    /**
     * 从列表中删除Pass。
     */
    public final boolean deletePass(String passId)
    {
    	return listCache.deletePass(passId);
    }

    /**
     * 获取Pass信息。
     */
    public final PassInfoResult getPassInfo(String passId)
    {
        // The cast works only because the detail cache stores PassInfoResult objects. Null comes
        // back when nothing is cached.
        return (PassInfoResult) infoCache.getPassInfo(passId);
    }

    /**
     * 删除Pass信息。
     */
    public final void removePassInfo(String passId)
    {
        infoCache.removePassInfo(passId);
    }
    /**
     * 标记票证列表是否需要刷新。
     */
    public static void setNeedRefresh(boolean needRefresh){
        // This key must match the one built in isListNeedRefresh, or the flag written here would
        // never be read.
        String cacheKey = PassUtils.getUserId() + "kb_list_need_refresh";
        // The flag is boxed because the disk helper stores objects. It is stored per user, like
        // the pass caches.
        DiskCacheHelper.writeToDisk(new Boolean(needRefresh), cacheKey);
    }
    /**
     * 获取票证列表是否需要刷新。
     */
    public static boolean isListNeedRefresh(){
        String cacheKey = PassUtils.getUserId() + "kb_list_need_refresh";
        Boolean refresh = (Boolean) DiskCacheHelper.readFromCache(Boolean.class, cacheKey);
        // When no flag was ever written for this user, the method answers false, meaning no
        // refresh is needed.
        if(refresh != null){
            return refresh.booleanValue();
        }
        return false;
    }
}
