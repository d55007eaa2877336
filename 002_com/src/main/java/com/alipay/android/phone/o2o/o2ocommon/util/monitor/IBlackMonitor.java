package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.app.Activity;

/**
 * 黑名单数据接口
 */
public interface IBlackMonitor {
    
    /**
     * 清除当前页面黑名单列表
     */
    String clearBlackList(Activity activity);
    
    /**
     * 删除当前页面某个key的黑名单
     * @param activity
     */
    String deleteBlackData(Activity activity, String key);
    
    /**
     * 更新当前页面黑名单列表
     * @param activity
     */
    String updateBlackData(Activity activity, String key, String val);
}
