package com.alipay.mobile.forerunner.runner;

import com.alipay.mobile.forerunner.db.CounterManager;

import java.util.HashMap;

/**
 * 计数runner对外接入类
 * 
 *
 */
public class Counter extends BaseRunner {

    /**
     * 计数方法
     * 
     * @param eventID
     */
    public static void count(String eventID) {
        // Defaults to adding 1 with no extParams.
        count(eventID, 1);
    }

    /**
     * 计数方法
     * 
     * @param eventID 计数事件ID
     * @param numberAdd 计数数目
     */
    public static void count(String eventID, int numberAdd) {
        // Passes null extParams on as given.
        count(eventID, numberAdd, null);
    }

    /**
     * 计数方法
     * 
     * @param eventID 计数事件ID
     * @param extParams 动态参数数组
     */
    public static void count(String eventID, HashMap<String, String> extParams) {
        count(eventID, 1, extParams);
    }

    /**
     * 计数方法
     * 
     * @param eventID 计数事件ID
     * @param numberAdd 计数数目
     * @param extParams 动态参数数组
     */
    public static void count(String eventID, int numberAdd, HashMap<String, String> extParams) {
        // All overloads end here; eventID, numberAdd and extParams reach CounterManager without
        // checks.
        CounterManager.getInstance().addCount(eventID, numberAdd, extParams);
    }
}
