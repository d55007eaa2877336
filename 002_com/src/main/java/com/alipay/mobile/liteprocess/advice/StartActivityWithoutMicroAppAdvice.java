/*
 * Base InvocationHandler for dynamic proxies that reroutes startActivity calls to the lite-process
 * server manager, using the framework's current top application as the caller. Subclasses decide
 * through isHookEnabled whether rerouting is active.
 */
package com.alipay.mobile.liteprocess.advice;

import android.content.Intent;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.liteprocess.LiteProcessServerManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public abstract class StartActivityWithoutMicroAppAdvice implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            String name = method.getName();
            // Only startActivity is handled, with its first argument cast to Intent; other methods
            // return null, and any error such as a bad cast or empty args is logged and yields
            // null.
            if (name.equals("startActivity")) {
                Intent intent = (Intent) args[0];
                return startActivity(intent);
            }

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LiteProcessInfo", e);
        }
        return null;
    }

    public boolean startActivity(final Intent intent) {
        // Rerouting needs a non-null intent, the hook enabled, and not every lite process hidden;
        // otherwise false is returned.
        if (intent != null && isHookEnabled() && !LiteProcessServerManager.g().isAllLiteProcessHide()) {
            try {
                boolean result = LiteProcessServerManager.g().startActivityFromLiteProcessIfNeeded(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), intent);
                if(result){
                    LoggerFactory.getTraceLogger().debug("LiteProcessInfo", getClass().getSimpleName() + " hook intent= " + intent.toUri(Intent.URI_INTENT_SCHEME));
                    return true;
                }

            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("LiteProcessInfo", Log.getStackTraceString(e));
            }
        }
        // Also reached when the manager declines the intent or throws.
        return false;
    }

    protected abstract boolean isHookEnabled();

}
