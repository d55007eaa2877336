/*
 * Reads an A/B test setting kept as a JSON string in the test manager's preferences under the
 * given key and parses it with fastjson. A missing or empty value yields null, and so does one
 * that fails to parse, which is also logged as a warning.
 */
package com.ali.user.mobile.abtest;

import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.security.smarttest.impl.TestManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.regex.Pattern;

public class TestResolver
{

    private static final Pattern rangePattern = Pattern.compile("(\\d+)-(\\d+)");

    public static JSONObject getParamsForTest(String key) {
        String config = TestManager.getInstance().getPreferences(LauncherApplicationAgent.getInstance().getApplicationContext())
                .getString(key, "");

        if (TextUtils.isEmpty(config)) {
            return null;
        }

        try {
            return JSON.parseObject(config);
        } catch (Throwable e) {
            AliUserLog.w("TestResolver", e);
            return null;
        }
    }

}
