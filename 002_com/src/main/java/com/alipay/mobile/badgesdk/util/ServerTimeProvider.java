package com.alipay.mobile.badgesdk.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;

/**
 * The server's time for badge validity, or -1 when the time service cannot give it.
 */
public class ServerTimeProvider {

    public static long now() {
        try {
            TimeService timeService = (TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TimeService.class.getName());
            if (timeService == null) {
                return -1;
            }
            return timeService.getServerTime();
        } catch (Throwable t) {
            BadgeLogger.error("ServerTimeProvider.now", t);
            return -1;
        }
    }
}
