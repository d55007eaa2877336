/*
 * Holds one timing's settings: a start delay, a download delay, a retry limit, and the list of
 * resource type values it covers. The varargs constructor stores each type's getValue(), and a
 * null array leaves types empty.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.strategy;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class StrategyDef$TimingConfig implements Serializable {

    /**
     * Leaves every number at 0 and types as an empty list.
     */
    public StrategyDef$TimingConfig() {}

    public StrategyDef$TimingConfig(long delay, long downloadDelay, int maxRetry, DynamicResourceBizType ...types) {
        this.delay = delay;
        this.downloadDelay = downloadDelay;
        this.maxRetry = maxRetry;
        if (null != types) {
            for (DynamicResourceBizType type : types) {
                this.types.add(type.getValue());
            }
        }
    }
    public long delay;
    public long downloadDelay; //下载延迟时间
    public int maxRetry; //最大重试次数
    //类型
    public List types = new ArrayList();
}
