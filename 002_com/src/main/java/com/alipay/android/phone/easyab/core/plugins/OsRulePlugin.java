/*
 * Passes the OS level when it equals one of the comma-separated integers in the rule. An empty
 * rule accepts any known level, and unparsable pieces are logged and skipped rather than failing
 * the whole check.
 */
package com.alipay.android.phone.easyab.core.plugins;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;
import com.alipay.mobile.bqcscanservice.Logger;

/**
 * 系统版本的规则处理插件,根据固有参数属性对象中的系统版本，与规则进行匹配
 */
public class OsRulePlugin extends BasePlugin {
    public static final String TAG = "OsRulePlugin";

    public OsRulePlugin(String ruleMsg) {
        super(ruleMsg);
    }

    @Override
    public boolean checkRule(InherentProperties properties) { // 参数校验
        // Level 0 counts as unknown and fails, even against an empty rule.
        if (properties.osLevel != 0) {
            if (!TextUtils.isEmpty(ruleMsg)) {   //内置规则
                boolean isMatch = false;

                String[] rules = ruleMsg.split(",");   // 以","为分隔

                for (int i = 0; i < rules.length; i++) { // 逐个进行匹配
                    try {
                        // With rule "23, x, 28" and level 28, "x" throws NumberFormatException and
                        // is logged, and the loop goes on to match 28.
                        if (properties.osLevel == Integer.parseInt(rules[i].trim())) {
                            isMatch = true;
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, "Parse " + rules[i] + " Error", e);
                    }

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
