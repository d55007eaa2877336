/*
 * Installs the full-link tracing hooks once per process and holds the full-link ConfigManager that
 * other code reads through the public configManager field. createInstance builds the single
 * instance under a class lock. Only in the main process, the constructor registers three Advice
 * objects with FrameworkPointCutManager: CommonAdvice for app start and window-focus changes,
 * StartActivityAdvice for every activity-launch entry point, and BizReadyAdvice for onReady
 * callbacks. createInstance must run before getInstance, which throws IllegalStateException until
 * then.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.BizReadyAdvice;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.CommonAdvice;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.ConfigManager;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.StartActivityAdvice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class UeoFullLinkOperator {

    /**
     * Null until the first createInstance call and only assigned inside that call's class-level
     * synchronized block.
     */
    private static UeoFullLinkOperator instance;

    private Context context;

    /**
     * Built here with fullLinkClosed set to true, so it stays closed until something calls
     * updateConfig on it.
     */
    public ConfigManager configManager;

    private UeoFullLinkOperator(Context context) {
        this.context = context;
        this.configManager = new ConfigManager();
        // In other processes the instance is still created, but no advice is registered, so no
        // full-link runnables are posted from there.
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            // CommonAdvice compares the intercepted signature against these exact strings and
            // ignores anything else, so any edit here needs the same edit there.
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(
                new String[]{
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)",
                    "void com.alipay.mobile.framework.app.ui.BaseActivity.onWindowFocusChanged(boolean)",
                    "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onWindowFocusChanged(boolean)"},
                                                                          new CommonAdvice());
            // Launches from the application context and from both base activity types all share
            // one StartActivityAdvice instance.
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(
                new String[]{
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startActivity(MicroApplication, String)",
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startActivity(MicroApplication, Intent)",
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startActivityForResult(MicroApplication, String, int)",
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startActivityFromFragment(MicroApplication, Fragment, String, int)",
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startActivityForResult(MicroApplication, Intent, int)",
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startActivityFromFragment(MicroApplication, Fragment, Intent, int)",
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startExtActivity(MicroApplication, Intent)",
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startExtActivityForResult(MicroApplication, Intent, int)",
                    "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startExtActivityFromFragment(MicroApplication, Fragment, Intent, int)",
                    "void com.alipay.mobile.framework.app.ui.BaseActivity.startActivity(Intent)",
                    "void com.alipay.mobile.framework.app.ui.BaseActivity.startActivityForResult(Intent, int)",
                    "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.startActivity(Intent)",
                    "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.startActivityForResult(Intent, int)"},
                                                                          new StartActivityAdvice());
            // The onReady variants of activities, fragments and applications all go to
            // BizReadyAdvice, which acts only after the method has run.
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(
                new String[]{
                    "void com.alipay.mobile.framework.app.ui.BaseActivity.onReady(Bundle)",
                    "void com.alipay.mobile.framework.app.fragment.BaseFragment.onReady(Bundle)",
                    "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onReady(Bundle)",
                    "void com.alipay.mobile.framework.app.ActivityApplication.onReady(Bundle)",
                    "void com.alipay.mobile.framework.app.fragment.FragmentApplication.onReady(Bundle)"
                },
                                                                          new BizReadyAdvice());
        }
    }

    /**
     * Not synchronized: it reads the static field directly and throws if createInstance has not
     * run yet.
     */
    public static UeoFullLinkOperator getInstance() {
        if (null == instance) {
            throw new IllegalStateException("need createInstance befor use");
        }
        return instance;
    }

    /**
     * Only the first call constructs the instance, so the first caller's context is kept and later
     * contexts are ignored.
     */
    public static UeoFullLinkOperator createInstance(Context context) {
        synchronized (UeoFullLinkOperator.class) {
            if (null == instance) {
                instance = new UeoFullLinkOperator(context);
            }
            return instance;
        }
    }

}
