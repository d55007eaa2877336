/*
 * Decides whether the device manufacturer passes a configured rule. A missing manufacturer always
 * fails and an empty rule always passes; otherwise the manufacturer must fully match at least one
 * comma-separated regular expression.
 */
package com.alipay.android.phone.easyab.core.plugins;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;

import java.util.regex.Pattern;

/**
 * 手机厂商的规则处理插件,根据固有参数属性对象中的手机厂商，与规则进行匹配
 */
public class ManufacturerRulePlugin extends BasePlugin {
    public ManufacturerRulePlugin(String ruleMsg) {
        super(ruleMsg);
    }

    @Override
    boolean checkRule(InherentProperties properties) { //参数校验
        if (!TextUtils.isEmpty(properties.manufacturer)) { //检验手机厂商
            if (!TextUtils.isEmpty(ruleMsg)) {  // 内置规则
                boolean isMatch = false;

                String[] rules = ruleMsg.split(",");  // 以","进行分割
                Pattern p = null;
                for (int i = 0; i < rules.length; i++) {  // 逐个规则进行匹配
                    // Each trimmed piece is compiled as a full-string regex, so "Sam.*" accepts
                    // "Samsung" but "sung" does not; a malformed piece throws
                    // PatternSyntaxException out of checkRule.
                    p = Pattern.compile(rules[i].trim());
                    isMatch = p.matcher(properties.manufacturer).matches();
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
