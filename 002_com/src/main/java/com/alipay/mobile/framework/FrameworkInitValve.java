/*
 * Looks up the AB test service once from the launcher's application context and registers a
 * log-context getter that forwards SPM lookups to it. The service is captured when initValve runs,
 * so a service that is missing then makes both getter methods return null on every call.
 */
package com.alipay.mobile.framework;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.abtest.AbtestInfoGetterV2;

import java.util.Map;

public class FrameworkInitValve {
    public static void initValve() {
        final ABTestService extServiceByInterface = (ABTestService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext().getExtServiceByInterface(ABTestService.class.getName());
        // A missing service is only warned about; the getter below is still registered.
        if (extServiceByInterface == null) {
            LoggerFactory.getTraceLogger().warn("FrameworkInitValve", "ABTestService is null");
        }
        LoggerFactory.getLogContext().setAbtestInfoGetter(new AbtestInfoGetterV2() {
            public final Map getExtInfoForSpmID(String spm) {
                if (extServiceByInterface != null) {
                    try {
                        return extServiceByInterface.getExtInfoForSpmID(spm);
                    } catch (Throwable th) {
                        LoggerFactory.getTraceLogger().error("FrameworkInitValve", th);
                        return null;
                    }
                }
                return null;
            }

            public final String getLogForSpmID(String spm) {
                String str;
                if (extServiceByInterface != null) {
                    // Unlike getExtInfoForSpmID, exceptions here are not caught and reach the
                    // caller of the getter.
                    str = extServiceByInterface.getLogForSpmID(spm);
                } else {
                    str = null;
                }
                return str;
            }
        });
        LoggerFactory.getTraceLogger().info("FrameworkInitValve",
                "darwin ABTestService info getter registered");
    }
}
