/*
 * Checks the client version against comma-separated regular expressions and passes when any one
 * matches the whole version. An empty rule passes and a missing version fails.
 */
package com.alipay.android.phone.easyab.core.plugins;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;

import java.util.regex.Pattern;

/**
 * 客户端版本的规则处理插件,根据固有参数属性对象中的客户端版本，与规则进行匹配
 */
public class WalletRulePlugin extends BasePlugin {
    public WalletRulePlugin(String ruleMsg) {
        super(ruleMsg);
    }

    @Override
    public boolean checkRule(InherentProperties properties) {  // 参数校验
        if (!TextUtils.isEmpty(properties.walletVersion)) {  // 检查客户端版本
            if (!TextUtils.isEmpty(ruleMsg)) {  // 内置规则
                boolean isMatch = false;

                String[] rules = ruleMsg.split(",");  // 以","进行分割
                Pattern p = null;
                for (int i = 0; i < rules.length; i++) { //逐个规则进行匹配
                    // Dots must be escaped to mean a literal dot: 10\.1\..* accepts "10.1.2",
                    // while an unescaped 10.1.* also accepts "1001x".
                    p = Pattern.compile(rules[i].trim());
                    isMatch = p.matcher(properties.walletVersion).matches();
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
