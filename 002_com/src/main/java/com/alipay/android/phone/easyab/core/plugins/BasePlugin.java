/*
 * Rule plugins share this base: the constructor stores the rule text that each subclass's
 * checkRule tests against properties.
 */
package com.alipay.android.phone.easyab.core.plugins;

import com.alipay.android.phone.easyab.core.InherentProperties;

/**
 * 基础处理器,插件的抽象基类
 */
public abstract class BasePlugin {
    protected String ruleMsg;

    public BasePlugin(String ruleMsg) {
        this.ruleMsg = ruleMsg;
    }

    abstract boolean checkRule(InherentProperties properties);
}
