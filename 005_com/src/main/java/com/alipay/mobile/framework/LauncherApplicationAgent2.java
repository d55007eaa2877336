package com.alipay.mobile.framework;

import android.app.Application;

public class LauncherApplicationAgent2 {
    protected Application mContext;

    public LauncherApplicationAgent2() {
    }

    /**
     * A process name matches by case-sensitive prefix; the one excluded name is compared ignoring
     * case. A null name throws NullPointerException.
     */
    public boolean patternHost(String patternProcess) {
        return (patternProcess.startsWith("com.vladium") || patternProcess.startsWith("com.taobao.tcc") || (patternProcess
                .startsWith("com.eg.android.AlipayGphone") && !patternProcess
                .equalsIgnoreCase("com.eg.android.AlipayGphone.wxapi.WXEntryActivity")))
                || patternProcess
                        .startsWith("com.alipay.android.phone.automation.testui.MainTestActivity");
    }

    /**
     * Only stores the application and always returns false.
     */
    public boolean preInit(Application context, String process, boolean isMainProcess) {
        this.mContext = context;
        return false;
    }

}
