/*
 * Keeps one global whitelist dt string, persisted through SchemeService under "dtLogMonitor" with
 * a seconds timestamp under "dtLogMonitorTime". readAndCacheWhiteList writes the incoming page
 * parameters there, reusing stored whitelist values when the page brings none. getWhiteListData
 * reads them back as a map with a "time" entry. Without a SchemeService nothing is saved, and
 * reads give only an empty time.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 全局白名单监控，全局缓存
 */
public class WhiteListMonitor extends BaseMonitorList {
    
    private SchemeService schemeService;
    
    public WhiteListMonitor() {
        super(BizConvertMonitorConstant.DEFAULT_WHITE_LIST);
        schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(SchemeService.class.getName());
    }
    
    /**
     * 读取and缓存白名单列表
     * @param paramsMap schme中的参数
     */
    public void readAndCacheWhiteList(KVMap paramsMap) {
        if (paramsMap == null || paramsMap.isEmpty()) {
            return;
        }
        
        KVMap dtLogMap = DtLogUtils.parseDtLogMonitor(getSchemeDtLogMonitor());
        // Only when no listed key has a non-empty value are the stored whitelist values copied in,
        // so a page without them keeps the previous ones.
        if (isDataEmpty(readListData(paramsMap))) {
            for (String key : (ArrayList<String>) mParamsList) {
                if (dtLogMap.containsKey(key)) {
                    paramsMap.put(key, dtLogMap.get(key));
                }
            }
        }
        String timeAgo = (String) paramsMap.get(BizConvertMonitorConstant.DT_LOG_MONITOR_TIME);
        paramsMap.remove(BizConvertMonitorConstant.DT_LOG_MONITOR_TIME);
        // Every remaining key goes into the saved string, not just listed ones; DtLogMonitor
        // removes blacklisted keys beforehand. The string is saved even when empty, replacing the
        // earlier one.
        String dtlogMonitor = DtLogUtils.createDtLogMonitor(paramsMap);
        if (null != schemeService) {
            schemeService.saveSchemeParam(BizConvertMonitorConstant.DT_LOG_MONITOR, dtlogMonitor);
        }
        
        // e.g. {adid=1, time=100} saves the encoded __adid_1, stores the current seconds and puts
        // them back as time; with all values empty the old time 100 is put back instead.
        if (!isDataEmpty(paramsMap)) {
            long tmpTime = System.currentTimeMillis() / 1000;
            if (null != schemeService) {
                schemeService.saveSchemeParam("dtLogMonitorTime",
                        String.valueOf(tmpTime));
            }
            paramsMap.put("time", String.valueOf(tmpTime));
        } else if (!TextUtils.isEmpty(timeAgo)){
            paramsMap.put("time", timeAgo);
        }
    }
    
    /**
     * 检测map中的值是否全部为空
     * @param map
     */
    public boolean isDataEmpty(HashMap map) {
        // {a="", b=null} counts as empty, as does a null or empty map.
        if (map == null || map.isEmpty()) {
            return true;
        }
        
        Iterator iterator = map.keySet().iterator();
        boolean flag = true;
        while (iterator.hasNext()) {
            Object key = iterator.next();
            String value = (String) map.get(key);
            if (!TextUtils.isEmpty(value)) {
                flag = false;
                break;
            }
        }
        return flag;
    }
    
    /**
     * 读取全局缓存的白名单列表，存储白名单使用schemeService模块
     */
    public KVMap getWhiteListData() {
        KVMap result = DtLogUtils.parseDtLogMonitor(getSchemeDtLogMonitor());
        String time = "";
        if (null != schemeService) {
            time = schemeService.getSchemeParam("dtLogMonitorTime");
            if (time == null || time.length() == 0) {
                time = "";
            }
        }
        // The time key is always added, even as "", so the returned map is never empty.
        result.put(BizConvertMonitorConstant.DT_LOG_MONITOR_TIME, time);
        return result;
    }
    
    /**
     * 读取支付宝scheme带入的dtLogMonitor参数
     */
    private String getSchemeDtLogMonitor() {
        String dtlogMonitor = "";
        if (null != schemeService) {
            dtlogMonitor = schemeService.getSchemeParam(BizConvertMonitorConstant.DT_LOG_MONITOR);
            if (TextUtils.isEmpty(dtlogMonitor)) {
                dtlogMonitor = "";
            }
        }
        return dtlogMonitor;
    }
}
