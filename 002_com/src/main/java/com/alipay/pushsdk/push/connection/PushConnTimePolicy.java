/*
 * Keeps the constants timeoutSeconds at 15 and retryCount at 2 alongside a DataHelper and a
 * PushSettingInfo, both built from the Context passed to the constructor and exposed as public
 * fields.
 */
package com.alipay.pushsdk.push.connection;

import android.content.Context;

import com.alipay.pushsdk.push.PushSettingInfo;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * connection time policy
 *
 */
public class PushConnTimePolicy {
    public static final String logTag = LogUtil.makeLogTag(PushConnTimePolicy.class);
    private Context context;
    private final int timeoutSeconds = 15;
    private final int retryCount = 2;
    public DataHelper dataHelper;
    public PushSettingInfo settingInfo;

    /**
     * Construction needs a Context; both helpers exist as soon as it returns.
     */
    public PushConnTimePolicy(Context context) {
        this.context = context;
        this.dataHelper = new DataHelper(this.context);
        this.settingInfo = new PushSettingInfo(context);
    }
}
