/*
 * Checks the device model against a rule in the same way: no model fails, an empty rule passes,
 * and otherwise the model must entirely match one comma-separated regex.
 */
package com.alipay.android.phone.easyab.core.plugins;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;

import java.util.regex.Pattern;

/**
 * 手机型号的规则处理插件,根据固有参数属性对象中的手机型号，与规则进行匹配
 */
public class ModelRulePlugin extends BasePlugin {
    public ModelRulePlugin(String ruleMsg) {
        super(ruleMsg);

    }

    @Override
    public boolean checkRule(InherentProperties properties) {  //参数校验
        if (!TextUtils.isEmpty(properties.model)) {  //检验手机型号
            if (!TextUtils.isEmpty(ruleMsg)) {   // 内置规则
                boolean isMatch = false;

                String[] rules = ruleMsg.split(",");  // 以","进行分割
                Pattern p = null;
                for (int i = 0; i < rules.length; i++) { //逐个规则进行匹配
                    // matches() needs the whole model to fit, so "MI" rejects "MI 8" while "MI.*"
                    // accepts it; the first matching piece ends the loop.
                    p = Pattern.compile(rules[i].trim());
                    isMatch = p.matcher(properties.model).matches();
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
