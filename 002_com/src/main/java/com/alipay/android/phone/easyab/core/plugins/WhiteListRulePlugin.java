/*
 * Passes a user whose id appears in the rule's comma-separated list of ids. An empty list lets
 * every user with an id through, and a missing id always fails.
 */
package com.alipay.android.phone.easyab.core.plugins;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;

/**
 * 白名单的规则处理插件,根据固有参数属性对象中的用户id，与规则进行匹配
 */
public class WhiteListRulePlugin extends BasePlugin {

    public WhiteListRulePlugin(String ruleMsg) {
        super(ruleMsg);
    }

    @Override
    boolean checkRule(InherentProperties properties) { //参数校验
        if (!TextUtils.isEmpty(properties.userId)) { //检验用户id
            if (!TextUtils.isEmpty(ruleMsg)) {  // 内置规则
                boolean isMatch = false;

                String[] rules = ruleMsg.split(",");  // 以","进行分割
                for (int i = 0; i < rules.length; i++) { //逐个规则进行匹配

                    // Comparison is exact and case-sensitive. Only the rule pieces are trimmed, so
                    // an id with surrounding spaces never matches.
                    isMatch = TextUtils.equals(rules[i].trim(), properties.userId);
                    if (isMatch) {
                        break;
                    }
                }
                return isMatch;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

}
