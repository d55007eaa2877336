/*
 * Static helper that builds one behavior record from a user case id, a seed id and a first
 * parameter, and submits it as a click event.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class NotificationLogger {


        public static void logClick(String userCaseId, String seedId, String param1) {
            Behavor b = new Behavor();
            b.setUserCaseID(userCaseId);
            b.setSeedID(seedId);
            b.setParam1(param1);
            LoggerFactory.getBehavorLogger().click(b);
        }
}
