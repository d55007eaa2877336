/*
 * Keeps page-routing rules parsed from a JSON array of RouterInfo entries and answers lookups that
 * pick the rule for a given key and type. parseRouterJson rebuilds the list and a map from type to
 * its rules. getRouterInfo reads that map under the same fair lock, so a lookup never sees a
 * half-built map. getConfigService registers a PageSwitchListener that feeds each configuration
 * push back into parseRouterJson. Until one parse succeeds, routerMap stays null and every lookup
 * returns null.
 */
package com.alipay.mobile.pagerouter.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.pagerouter.model.RouterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 跳转数据管理
 * 配置的跳转参数 activity跳转或者 H5 url跳转
 */
public class PageRouterDataManager {
    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly constructed instance.
     */
    private static volatile PageRouterDataManager instance;
    /**
     * Replaced on every getConfigService call, so it holds only the most recently registered
     * listener.
     */
    private static PageSwitchListener pageSwitchListener; 
    /**
     * 对外埋点
     */
    public static String monitorKey = "key_page_router_monitor";

    public static String routeUrlKey = "key_rout_url";

    public static String routeActivityKey = "key_rout_activity";

    /**
     * Tag for failures: exceptions in parsing or lookup, and a missing ConfigService.
     */
    public static String routeExceptionKey = "key_rout_exception";

    private PageRouterDataManager() {
        // 类校验占位，不会执行
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The second null check inside the synchronized block stops two threads that both saw null
     * from each building an instance.
     */
    public static PageRouterDataManager getInstance() {
        if (instance == null) {
            synchronized (PageRouterDataManager.class) {
                if (instance == null) {
                    instance = new PageRouterDataManager();
                }
            }
        }

        return instance;
    }

    /**
     * parseRouterJson replaces this wholesale with the parse result, entries without a type
     * included.
     */
    public List routerInfos = Collections.synchronizedList(new ArrayList<RouterInfo>());// 跳转信息

    /**
     * Maps a type string to its RouterInfo list in JSON order; null until the first successful
     * parse.
     */
    public Map routerMap;// 路由信息map
    public boolean loaded = false;// 加载完毕
    /**
     * Fair mode hands the lock to waiting threads in arrival order; it guards routerMap between
     * parse and lookup.
     */
    private ReentrantLock lock = new ReentrantLock(true); // 使用可重入锁

    public static ConfigService sConfigService;
    
    /**
     * 对外埋点
     */
    public static void traceMonitor(String key, String value) {
        LoggerFactory.getMonitorLogger().keyBizTrace(monitorKey, key, value, null);
    }

    /**
     * 获取路由数据 1、选择type相同且在路由数据中有结果的 2、区分h5 还是 activity 3、h5的key是否匹配
     */
    public final RouterInfo getRouterInfo(String key, String type, Object otherInfo) {
        // Scans only the rules of the requested type in order, and the first rule whose key
        // matches decides the outcome. These two hold, for each required parameter, its value read
        // from the extras and from the nested "mExtras" bundle.
        String stringInExtras = null;
        String stringInExtrasBundle = null;
        try {
            lock.lock();
            // The lock is taken inside the try, so these early returns still reach the unlock in
            // finally.
            if (routerMap == null || key == null) {
                return null;
            }

            RouterInfo result = null;

            List<RouterInfo> subList = (List<RouterInfo>) routerMap.get(type);
            if (subList == null) {
                return null;
            }

            for (RouterInfo routerInfo : subList) {
                // A null entry or a type mismatch ends the whole search with null; it does not
                // just skip that entry.
                if (routerInfo == null || !type.equals(routerInfo.getType())) {
                    LoggerFactory.getTraceLogger().info("PageRouterDataManager", "routerInfo == null || !type.equals(routerInfo.getType()),something is wrong");
                    return null;// 跳出循环，不用再匹配了
                }

                // An entry without a key can never match, so it is passed over.
                if (TextUtils.isEmpty(routerInfo.getKey())) {
                    continue;
                }

                // String.matches needs the whole key to fit the configured pattern; for example,
                // pattern "order.*" matches key "orderDetail". equals also accepts an exact
                // literal.
                if (key.matches(routerInfo.getKey()) || key.equals(routerInfo.getKey())) {
                    if ("activity".equals(type)) {
                        if (routerInfo.getParam() == null) {// 参数为空,只要类型满足就返回这个routerInfo
                            LoggerFactory.getTraceLogger().info("PageRouterDataManager", "routerInfo.getParam() == null , return routerInfo "+routerInfo.toString()+" , key is "+key+" ,type is "+type );
                            return routerInfo;
                        }

                        Intent intent = null;

                        // When parameters are required, a null or non-Intent otherInfo ends the
                        // lookup with null rather than trying later entries.
                        if (otherInfo == null) {
                            LoggerFactory.getTraceLogger().info("PageRouterDataManager", "intent is null , do not rout");
                            return null;
                        }

                        if (otherInfo instanceof Intent) {
                            intent = (Intent) otherInfo;
                        } else {
                            LoggerFactory.getTraceLogger().info("PageRouterDataManager", "otherInfo is not intent");
                            return null;
                        }

                        // Every parameter must match (logical AND). The first one that fails
                        // returns null for the whole lookup, and later rules are not tried.
                        for (Map.Entry<String, String> entry : ((Map<String, String>) routerInfo.getParam()).entrySet()) {

                            // 去取 String 类型的数据
                            try {
                                // Missing extras, a missing key or a null value throws here and
                                // leaves null. Values are compared as text, so an int extra 5
                                // matches the configured "5" or "\\d+".
                                stringInExtras = intent.getExtras().get(entry.getKey()).toString();
                            } catch (Exception e) {
                                LoggerFactory.getTraceLogger().info("PageRouterDataManager", "intent.getExtras().get(entry.getKey()).toString() exception");
                                stringInExtras = null;
                            }

                            // 取 Bundle 类型的数据
                            try {
                                // Same lookup, but in the Bundle stored under the extras key
                                // "mExtras".
                                stringInExtrasBundle = intent.getExtras().getBundle("mExtras").get(entry.getKey()).toString();
                            } catch (Exception e) {
                                LoggerFactory.getTraceLogger().info("PageRouterDataManager", "intent.getExtras().getBundle(\"mExtras\").toString() exception");
                                stringInExtrasBundle = null;
                            }

                            // 任一来源的参数值与配置匹配（正则或相等）即算满足
                            if (!TextUtils.isEmpty(stringInExtras) && ((stringInExtras.matches(entry.getValue())) || (stringInExtras.equals(entry.getValue())))) {
                                // Empty statement: the value from the extras satisfies this
                                // parameter, so the loop moves on.
                                ;
                            } else if (!TextUtils.isEmpty(stringInExtrasBundle)
                                    && ((stringInExtrasBundle.matches(entry.getValue())) || (stringInExtrasBundle.equals(entry.getValue())))) {
                                // Empty statement: the bundle value satisfies this parameter.
                                ;
                            } else {
                                LoggerFactory.getTraceLogger().info("PageRouterDataManager", "参数没匹配 stringInExtrasBundle = " + stringInExtrasBundle + " ,entry.getValue() is " + entry.getValue());
                                return null;
                            }
                        }

                        result = routerInfo;
                        LoggerFactory.getTraceLogger().info("PageRouterDataManager", "routerInfo catch routerInfo");
                        return result;

                    } else if ("h5".equals(type)) {
                        // With no parameters, a matching key alone selects this h5 rule.
                        if (routerInfo.getParam() == null) {
                            result = routerInfo;
                            return result;
                        }
                        boolean isParamMatched = false;
                        for (Map.Entry<String, String> entry : ((Map<String, String>) routerInfo.getParam()).entrySet()) {
                            // Each parameter becomes a regex searched in the key (URL). For
                            // example, {"from":"home"} gives ".*from=home.*", which matches
                            // "/page?from=home&a=1". Name and value go in unescaped, so they act
                            // as regex.
                            isParamMatched = key.matches(".*" + entry.getKey() + "=" + entry.getValue() + ".*");
                            if (isParamMatched) {
                                continue;
                            } else {
                                // 参数没匹配上
                                return null;
                            }
                        }
                        result = routerInfo;
                        return result;
                    } else {
                        // For types other than activity and h5, a matching rule only logs, and the
                        // loop continues to the next entry.
                        LoggerFactory.getTraceLogger().info("PageRouterDataManager", "initPagerDataWithJson parseArray");
                    }
                } else {// 没匹配到
                    continue;
                }
            }
        } catch (Exception e) {
            // Any runtime exception, including one from an invalid pattern in the config, is
            // reported to the monitor and the method returns null.
            traceMonitor(routeExceptionKey, "getRouterInfo Exception ,e is : " + e.getMessage());
            LoggerFactory.getTraceLogger().error("PageRouterDataManager", e);
        } finally {
            lock.unlock();
        }

        return null;
    }

    /**
     * 解析路由的json数据，并按type分组
     */
    public final void parseRouterJson(String jsonStr) {

        // Null or empty content is ignored, and the previously parsed rules stay in place.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                LoggerFactory.getTraceLogger().info("PageRouterDataManager", "initPagerDataWithJson parseArray");
                lock.lock();
                try {
                    // If parseArray throws, this assignment never happens, so both routerInfos and
                    // routerMap keep their old contents.
                    routerInfos = JSON.parseArray(jsonStr, RouterInfo.class);
                    if (routerInfos != null) {
                        // A fresh map drops types from the previous configuration; lookups hold
                        // the same lock, so they cannot see it while it fills.
                        routerMap = new HashMap();
                        for (Object routerInfoObj : routerInfos) {
                            RouterInfo routerInfo = (RouterInfo) routerInfoObj;
                            // Entries with a null or empty type are left out of the map but remain
                            // in routerInfos.
                            if (routerInfo != null && !TextUtils.isEmpty(routerInfo.getType())) {
                                List<RouterInfo> temp = (List<RouterInfo>) routerMap.get(routerInfo.getType());
                                if (temp == null) {
                                    temp = new ArrayList<RouterInfo>();
                                    routerMap.put(routerInfo.getType(), temp);
                                }
                                temp.add(routerInfo);
                            }
                        }
                    }
                } finally {
                    lock.unlock();
                }
            } catch (Exception e) {
                traceMonitor(routeExceptionKey, "initPagerDataWithJson Exception ,e is : " + e.getMessage());
                LoggerFactory.getTraceLogger().error("PageRouterDataManager", e);
            }
        }
    }
    
    /**
     * 获取配置服务并注册配置同步监听
     */
    public final ConfigService getConfigService(){
        // Looks up the service through the launcher's micro-application context.
        ConfigService configService= (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            // Each call creates and registers another listener tied to this manager.
            pageSwitchListener = new PageSwitchListener(this);
            configService.registerSyncReceiverListener(pageSwitchListener);
        } else {
            traceMonitor(routeExceptionKey, "getConfigService fail configService == null");
            LoggerFactory.getTraceLogger().info("PageRouterDataManager", "configService = null");
        }
        // Returns null when the service is not found, after reporting the failure.
        return configService;
    }
    

}
