/*
 * Passes the route URI to whichever scheme service is registered, trying SCHEME_SERVICE_NAME_0
 * first and then SCHEME_SERVICE_NAME_1. The service is known only by interface name, so its
 * process(Uri) method is found and called by reflection. A return of 0 means handled and maps to
 * 200; any other return, a missing service or a reflection failure leaves 404.
 */
package com.lorrezo.android.abintellegince.dispatch.impl;

import android.net.Uri;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.abintellegince.model.PageDispathContext;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SchemeDispatcher extends AbstractDispatcherProcessor {

    private static final String TAG = "SchemeDispatcher";

    public static final String SCHEME_SERVICE_NAME_0 = "com.alipay.mobile.framework.service.common.SchemeService";
    public static final String SCHEME_SERVICE_NAME_1 = "com.alipay.m.infrastructure.service.MSchemeService";

    @Override
    protected int doProcess(PageDispathContext pageDispathContext) {
        return handleSchemUrl(pageDispathContext.url);
    }

    private int handleSchemUrl(Uri uri) {
        int result = 404;
        Object schemeService = null;
        schemeService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SCHEME_SERVICE_NAME_0);
        if (schemeService == null) {
            schemeService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SCHEME_SERVICE_NAME_1);
        }
        if (schemeService != null) {
            try {
                // getDeclaredMethod only finds a method declared on the runtime class itself, not
                // an inherited one; setAccessible also allows calling a non-public one.
                Method method = schemeService.getClass().getDeclaredMethod("process", new Class[]{Uri.class});
                method.setAccessible(true);
                // A null or non-Integer return throws here, and process turns that into 404.
                int schemeProcessResult = ((Integer) method.invoke(schemeService, new Object[]{uri})).intValue();
                if (schemeProcessResult == 0) {
                    result = 200;
                }
            } catch (NoSuchMethodException e) {
                PageRouterLogUtil.error(TAG, e);
            } catch (InvocationTargetException e2) {
                PageRouterLogUtil.error(TAG, e2);
            } catch (IllegalAccessException e3) {
                PageRouterLogUtil.error(TAG, e3);
            }
        }
        // Logged at error level for every outcome, success included.
        PageRouterLogUtil.error(TAG, "schemeService process result = " + result);

        return result;
    }

}
