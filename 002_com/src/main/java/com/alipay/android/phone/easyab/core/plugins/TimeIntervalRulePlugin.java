/*
 * Accepts an operation time that falls inside a configured period. The rule holds a start and an
 * end, each in the pattern yyyy.MM.dd HH:mm, joined by a single "-". Both ends are parsed in the
 * default time zone and compared with operationTime as epoch milliseconds, with both bounds
 * included.
 */
package com.alipay.android.phone.easyab.core.plugins;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;
import com.alipay.mobile.bqcscanservice.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间段的规则处理插件,根据固有参数属性对象中的执行时间，与规则进行匹配
 */
public class TimeIntervalRulePlugin extends BasePlugin {

    public static final String TAG = "TimeIntervalRulePlugin";

    public TimeIntervalRulePlugin(String ruleMsg) {
        super(ruleMsg);
    }

    @Override
    boolean checkRule(InherentProperties properties) { //参数校验
        // A non-positive operation time fails. A rule that does not split into exactly two parts
        // also fails, by falling through to the final return.
        if (properties.operationTime > 0) {
            if (!TextUtils.isEmpty(ruleMsg)) { // 内置规则
                String[] rules = ruleMsg.split("-"); //以"-"进行分割 将时间段分为起始和结束
                if (rules.length == 2) {
                    try {
                        DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm"); // 将时间字符串转化为日期对象
                        Date start = formatter.parse(rules[0]);
                        Date end = formatter.parse(rules[1]);

                        //判断参数的执行时间是否在起始和结束时间之间
                        if (properties.operationTime >= start.getTime() && properties.operationTime <= end.getTime()) {
                            return true;
                        }
                    } catch (Exception e) { //解析时间出错
                        Logger.e(TAG, "Parse Time Error", e);
                        return false;
                    }
                }
            } else {
                return true;
            }
        }
        return false;
    }
}
