/*
 * Selects users by remainder: the rule "r%d" passes a user whose numeric id leaves remainder r
 * when divided by d. Any rule not made only of digits around one "%" fails, an empty rule passes,
 * and a missing user id fails.
 */
package com.alipay.android.phone.easyab.core.plugins;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;
import com.alipay.mobile.bqcscanservice.Logger;

import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * 用户id的规则处理插件,根据固有参数属性对象中的用户id，与规则进行匹配
 */
public class UserRulePlugin extends BasePlugin {
    public static final String TAG = "UserRulePlugin";

    public UserRulePlugin(String ruleMsg) {
        super(ruleMsg);
    }

    private boolean checkDivideStrategy(InherentProperties properties) { //检查基于取模和用户id的规则
        boolean isMatch = false;
        String[] params = ruleMsg.split("%"); // 前为命中的余数,后为除数
        if (params.length == 2) {
            try {
                BigInteger   startSegment = new BigInteger(params[0]);
                BigInteger   totalSegment = new BigInteger(params[1]);
                BigInteger   userIdSegment = new BigInteger(properties.userId);
                // BigInteger handles ids longer than a long. With rule "3%10", id "12345673" gives
                // 12345673 mod 10 = 3 and matches, while "1234567" gives 7 and does not.
                userIdSegment = userIdSegment.mod(totalSegment);
                isMatch = (0 == userIdSegment.compareTo(startSegment));
            } catch (Exception e) {  //解析当前规则出错
                Logger.e(TAG, "Parse CheckDivideStrategy Error", e);
                return isMatch;
            }
        }
        return isMatch;
    }

    @Override
    boolean checkRule(InherentProperties properties) { //参数校验
        boolean isMatch = false;
        if (!TextUtils.isEmpty(properties.userId)) {  // 检查用户id
            if (!TextUtils.isEmpty(ruleMsg)) { // 内置规则

                Pattern p1 = Pattern.compile("\\d*%\\d*");     //正则匹配基于取模的规则 “\\d*%\\d*”
                boolean isInputFatal = p1.matcher(ruleMsg).matches();
                boolean isExpFatal = false;
                if (isInputFatal) { //符合基于取模规则的格式
                    isExpFatal = checkDivideStrategy(properties);  //进行取模规则解析
                }

                isMatch = isExpFatal;
            } else {
                isMatch = true;
            }
        } else {
            isMatch = false;
        }
        return isMatch;
    }
}
