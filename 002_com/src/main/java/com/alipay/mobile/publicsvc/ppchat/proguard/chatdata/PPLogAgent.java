/*
 * Sends behaviour-tracking records through two routes. writeLog4 copies the fields of a
 * BehaviourLog into a StorageManager and writes it, catching any exception and reporting it to the
 * trace logger. The other three methods each build a Behavor with a fixed user case, the app id
 * "public" and their own seed id, and pass it to the behavior logger's event method. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatdata;

import com.alipay.mobile.common.logagent.StorageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

public final class PPLogAgent {
    public static void writeLog4(BehaviourLog log) {
        try {
            LoggerFactory.getTraceLogger().debug("PP_LogAgent", "write log:" + log);
            // The arguments are positional: nulls fill the slots that BehaviourLog does not
            // supply, "Channels" is fixed, and the three ext params travel together as one array.
            new StorageManager(AlipayApplication.getInstance().getApplicationContext(), log.behaviourId, log.userCaseId, null, log.appId, null, log.viewId, log.refViewId, log.seedId, null, "Channels", null, new String[]{log.extParam1, log.extParam2, log.extParam3}).writeLog();
            return;
        } catch (Exception e) {
            // Only the message is logged and the method returns normally, so a caller cannot tell
            // a failed write from a successful one.
            LoggerFactory.getTraceLogger().error("PP_LogAgent", "write log error:" + e.getLocalizedMessage());
            return;
        }
    }

    public static void logUpMsg(String id, boolean result) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC_FWC_151025_01");
        behavor.setAppID("public");
        behavor.setSeedID("upMsg");
        behavor.setParam1(id);
        // The outcome lands in different params rather than two values of one param: true sets
        // param2 to "Y", false sets param3 to "N" and leaves param2 unset.
        if (result) {
            behavor.setParam2("Y");
        } else {
            behavor.setParam3("N");
        }
        LoggerFactory.getBehavorLogger().event("", behavor);
    }

    public static void logShopUpMsg(String id, boolean result) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FWC-150604-08");
        behavor.setAppID("public");
        behavor.setSeedID("shopUpMsg");
        behavor.setParam1(id);
        // Same split as logUpMsg: a success and a failure are told apart by which param is filled.
        if (result) {
            behavor.setParam2("Y");
        } else {
            behavor.setParam3("N");
        }
        LoggerFactory.getBehavorLogger().event("", behavor);
    }

    /**
     * No caller data goes into this event; only the fixed user case, app id and seed id are sent.
     */
    public static void logShowNewGuidePage() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FWC-150521-07");
        behavor.setAppID("public");
        behavor.setSeedID("showNewGuidePage");
        LoggerFactory.getBehavorLogger().event("", behavor);
    }
}
