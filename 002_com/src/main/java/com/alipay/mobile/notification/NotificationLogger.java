/*
 * Sends a click behavior event through the framework behavior logger, with spmId as the seed id
 * and usecaseName as the use case id.
 */
package com.alipay.mobile.notification;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class NotificationLogger {
    public static void logBehavior(String usecaseName, String spmId) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(spmId);
        behavor.setUserCaseID(usecaseName);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
