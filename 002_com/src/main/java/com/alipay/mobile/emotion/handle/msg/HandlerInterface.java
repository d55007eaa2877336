/*
 * Listener contract: a grouping category plus a callback receiving a message's parameter map and
 * bundle.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.os.Bundle;

import java.util.Map;

/**
 * 消息处理接口，按category分类
 *
 */
public interface HandlerInterface {
    public String getCategory();
    /**
     * 消息回调
     */
    public void onMessage(Map msgMaps, Bundle msgBundle);

}
