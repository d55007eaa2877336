/*
 * Takes a Context, creates the full-link and high-availability UEO operator instances, and then
 * runs AspectJRegister.postRegistration, so both operators exist before registration runs.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.aspect.AspectJRegister;
import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoHighAvailOperator;

/**
 * 通过反射来对APM分工程提供支持
 *
 */
public class ApmReflectedEntry {

    public static void onSetupMonitor(final Context context) {
        UeoFullLinkOperator.createInstance(context);
        UeoHighAvailOperator.createInstance(context);

        // 埋点执行
        AspectJRegister.postRegistration();
    }

}
