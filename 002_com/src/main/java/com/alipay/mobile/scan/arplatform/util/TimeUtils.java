/*
 * Checks whether the server time, possibly an offline estimate, lies within an inclusive range.
 */
package com.alipay.mobile.scan.arplatform.util;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TimeService;

public class TimeUtils {

    /**
     * 校验服务器时间是否在指定范围内
     */
    public static boolean matchTimestamp(long start, long end) {
        TimeService timeService = (TimeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TimeService.class.getName());
        if (timeService == null) {
            // Without a time service, no time can match.
            return false;
        }
        long time = timeService.getServerTimeMayOffline();
        // Both ends are inclusive: with start 100 and end 200, a time of 200 gives true and 201
        // gives false.
        if (time >= start && time <= end) {
            return true;
        }
        return false;
    }

}
