package com.alipay.android.launcher.badge;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.tablauncher.util.AndFixUtil;
import com.alipay.mobile.tablauncher.util.HostUtil;

public class BadgeBizValve implements Runnable {
    @Override
    public void run() {
        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm("AndFixTest", "BadgeBizCallbackProcessor.getInstance.before", null, null);
        }
        BadgeBizCallbackProcessor.getInstance().register();

        // AndFixTest
        if (HostUtil.shouldDoAndFixTest()) {
            long privateContentString = 1688L;
            LoggerFactory.getMonitorLogger().apm("AndFixTest", "AndFixUtil.<init>.before", null, null);
            new AndFixUtil(privateContentString).testFinalInnerClass();
            new AndFixUtil(privateContentString).testNewClass();
        }
    }
}
