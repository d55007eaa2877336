/*
 * Records a page open as a Behavor entry through the behavior logger's openPage call. The seed id
 * serves as both the entry's seed id and param1, and server is logged as its decimal string.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class OpenPageBehavorTask implements Runnable {
    final String groupName;
    final String param;
    final long server;
    final String seedId;

    OpenPageBehavorTask(String seedId, String param, String groupName, long server) {
        this.seedId = seedId;
        this.param = param;
        this.groupName = groupName;
        this.server = server;
    }

    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-150811-01");
        behavor.setAppID("20001003");
        behavor.setSeedID(this.seedId);
        behavor.setTrackId("openpage");
        behavor.setParam1(this.seedId);
        behavor.setParam2(this.param);
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        // SearchTrackHelper.logPageOpen passes its resource argument into this slot, so groupName
        // carries that value.
        behavor.addExtParam("groupName", this.groupName);
        behavor.addExtParam("server", String.valueOf(this.server));
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }
}
