/*
 * Sends user-behaviour events to the framework behaviour logger, stamping each Behavor with the
 * DISCOVERY user case ID first. The gesture-specific methods only choose the event name handed to
 * event.
 */
package com.alipay.mobile.beehive.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class DiscoveryLogger extends Logger {
    public static final String DISCOVERY = "DISCOVERY";

    public static void click(Behavor behavor) {
        event("clicked", behavor);
    }

    public static void event(String eventName, Behavor behavor) {
        // A null Behavor is not sent. An error is logged under the DISCOVERY tag through the
        // inherited Logger.e instead.
        if (behavor != null) {
            // Sets the user case ID on the caller's own Behavor object before it is logged.
            behavor.setUserCaseID("DISCOVERY");
            LoggerFactory.getBehavorLogger().event(eventName, behavor);
        } else {
            e("DISCOVERY", "\u57cb\u70b9\u65e5\u5fd7\u6570\u636e\u4e0d\u80fd\u4e3anull!!!");
        }

    }

    public static void longClick(Behavor behavor) {
        event("longClicked", behavor);
    }

    public static void openPage(Behavor behavor) {
        event("openPage", behavor);
    }

    public static void slide(Behavor behavor) {
        event("slided", behavor);
    }

    public static void submit(Behavor behavor) {
        event("submited", behavor);
    }
}
