package com.alipay.mobile.common.logging.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Whether the quinox framework is up in this process.
 */
public class FrameworkUtil {

    /**
     * True once the launcher agent is created and holds its micro application context.
     */
    public static boolean isQuinoxReady() {
        try {
            LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
            return agent != null && agent.getMicroApplicationContext() != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
