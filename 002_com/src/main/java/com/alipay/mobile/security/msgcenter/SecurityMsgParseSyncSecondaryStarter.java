/*
 * Second-stage startup task. It registers identity-verification sync handling through
 * SecurityMsgCenter and initialises the feedback launcher. On newer Android versions it also
 * initialises security shortcuts, then logs completion.
 */
package com.alipay.mobile.security.msgcenter;

import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.feedback.FeedbackLauncher;
import com.alipay.mobile.security.shortcuts.SecurityShortCutsInit;

public class SecurityMsgParseSyncSecondaryStarter implements Runnable {
    private static final String TAG = "SecurityMsgParseSyncSecondaryStarter";

    @Override
    public void run()
    {
        LoggerFactory.getTraceLogger().info(TAG, "账户安全pipeline初始化，pipeline（second时机）");
        SecurityMsgCenter.getInstance().initVerifyIdentity();
        FeedbackLauncher.getInstance().init();

        // N_MR1 is API level 25, the level that added launcher app shortcuts; older devices skip
        // this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            SecurityShortCutsInit instance = SecurityShortCutsInit.getInstance();
            instance.init();
        }
        
        LoggerFactory.getTraceLogger().info(TAG, "账户安全pipeline初始化完成，pipeline（second时机）");
    }
}
