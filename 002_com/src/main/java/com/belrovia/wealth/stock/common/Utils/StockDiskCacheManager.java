/*
 * Enum singleton over SecurityCacheService that stores values per user. The user id is the owner,
 * and "StockDiskCacheManager" plus the caller's key is the entry key. get and put hand objects
 * straight to the cache. putAndLog stores JSON text, and getList parses that text back into a
 * typed list, with each logging how long it took.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.List;

public enum StockDiskCacheManager {
    INSTANCE;
    private SecurityCacheService securityCache;

    /**
     * The service is looked up once, when INSTANCE is first used, and held for the enum's
     * lifetime.
     */
    StockDiskCacheManager(){
        if (securityCache == null) {
            securityCache = ((SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName()));
        }
    }

    /**
     * 获取userID
     */
    private static String getUserId(){
        // Same fallback as StockCacheHelper: "CACHE-USERID" when no user id is available.
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        String userId = "CACHE-USERID";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            userId = userInfo.getUserId();
        }
        return userId;
    }

    /**
     * 获取数据
     * @param key 关键字
     * @param class1 类名
     */
    public final Object get(String key, Class class1) {
        return securityCache.get(getUserId(),"StockDiskCacheManager"+key,class1);
    }

    /**
     * 存储数据
     * @param key 关键字
     * @param obj 对象
     */
    public final void put(String key, Object obj) {
        securityCache.set(getUserId(),"StockDiskCacheManager"+key,obj);
    }

    public final List getList(String key, Class class1){
        List list = null;
        String userId = getUserId();
        // An empty key returns null before the cache is read.
        if (TextUtils.isEmpty(key))
            return null;
        long timStart = System.currentTimeMillis();
        String objStr = securityCache.get(userId,"StockDiskCacheManager"+key, String.class);
        try{
            // fastjson turns the stored JSON array into elements of class1; a parse error goes to
            // the catch below, and null is returned.
            list = JSON.parseArray(objStr, class1);
            long timEnd = System.currentTimeMillis();
            long cost = timEnd-timStart;
            LoggerFactory.getTraceLogger().debug("StockDiskCacheManager", "get key = [" + key + "], object = [" + class1.getSimpleName() + "] cost time = ["+cost+"ms]");
            return list;
        }catch (Exception ex){
            // The key-specific warning appears only when text was found; the exception itself is
            // always logged.
            if (objStr != null){
                LoggerFactory.getTraceLogger().warn("StockDiskCacheManager", "FAIL to deserialize key = [" + key + "], object = [" + class1.getSimpleName()+"]");
            }
            LoggerFactory.getTraceLogger().error("StockDiskCacheManager", ex);
        }
        return null;
    }

    public final void putAndLog(String key, Object obj) {
        String userId = getUserId();
        // Only a non-empty key with a non-null object goes through JSON; otherwise obj is stored
        // as given, so a null obj reaches the cache as null.
        if (!TextUtils.isEmpty(key) && obj != null){
            long timStart = System.currentTimeMillis();
            String objStr = JSON.toJSONString(obj);
            securityCache.set(userId,"StockDiskCacheManager"+key,objStr);
            long timEnd = System.currentTimeMillis();
            long cost = timEnd-timStart;
            // The logged time covers both JSON serialization and the cache write.
            LoggerFactory.getTraceLogger().info("StockDiskCacheManager", "write key = [" + key + "], object = ["  + obj.getClass().getSimpleName() +  "] cost time = ["+cost+"ms]");
        } else {
            securityCache.set(userId,"StockDiskCacheManager"+key,obj);
        }
    }
}
