/*
 * Abstract external service contract that reads the push switch state as a string and sets it.
 */
package com.alipay.mobile.rome.pushservice;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class PushSettingService extends ExternalService {

    /**
     * 获取当前Push开关状态
     */
    public abstract String getPushState();

    /**
     * 设置Push开关状态
     */
    public abstract void setPushState(String userId);
}
