/*
 * Intercepts the framework's startActivity and startExtActivity calls on
 * MicroApplicationContextImpl by registering itself as pointcut advice, and lets the lite-process
 * server manager take over the launch when it decides to. register lazily creates one shared
 * instance and registers it for both signatures, which matchesPointCut accepts again by the same
 * strings. The before hook does nothing, and the around hook returns a Pair whose first element is
 * true when the launch was taken over, otherwise null.
 */
package com.alipay.mobile.liteprocess.advice;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.liteprocess.LiteProcessServerManager;

public class StartActivityAdvice extends AbsLiteProcessAdvice {
    static StartActivityAdvice instance;

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two racing threads from creating and registering it twice.
     */
    public static void register(){
        if (instance == null) {
            synchronized (StartActivityAdvice.class) {
                if(instance == null){
                    instance = new StartActivityAdvice();
                    LoggerFactory.getTraceLogger().debug("LiteProcessInfo", "register startActivityAdvice");
                    FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startActivity(MicroApplication, Intent)"},
                            instance);

                    FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startExtActivity(MicroApplication, Intent)"},
                            instance);
                }
            }
        }
    }


    @Override
    protected final boolean matchesPointCut(final String pointCurName, Object executionContext) {
        // Keep these strings identical to the ones passed in register, since the advice is
        // registered and matched by the same exact signature text.
        return TextUtils.equals(pointCurName, "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startActivity(MicroApplication, Intent)") ||
                TextUtils.equals(pointCurName, "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startExtActivity(MicroApplication, Intent)");
    }

    @Override
    protected final Pair onExecutionBefore(Object executionContext, Object[] args) {
        return null;
    }

    @Override
    protected final Pair onExecutionAround(Object executionContext, Object[] args) {
        // Acts only while StartAppAdvice.d is set and at least the application and intent
        // arguments are present.
        if (StartAppAdvice.d && args != null && args.length >= 2 ) {
                LoggerFactory.getTraceLogger().debug("LiteProcessInfo", "StartActivityAdvice onExecutionAround args = " + args);
                MicroApplication microApplication = null;
                Intent intent = null;
                // Arguments of the wrong type become null; a null application is still handed to
                // the manager, but a null intent skips the check entirely.
                microApplication = (args[0] instanceof MicroApplication ? (MicroApplication) args[0] : null);
                intent = (args[1] instanceof Intent ? (Intent) args[1] : null);

                if(intent != null && LiteProcessServerManager.g().startActivityFromLiteProcessIfNeeded(microApplication , intent)) {
                    return new Pair(true, null);
                }
        }
        return null;
    }

}
