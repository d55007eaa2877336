/*
 * Posts obj on the event bus under topic, passing them to EventBusManager in object-then-topic
 * order.
 */
package com.belrovia.wealth.stock.common.Utils;

import com.alipay.mobile.beehive.eventbus.EventBusManager;

/**
  消息post工具
 */
public class StockEventHelper {

    public static void post(String topic, Object obj){
        EventBusManager.getInstance().post(obj, topic);
    }
}
