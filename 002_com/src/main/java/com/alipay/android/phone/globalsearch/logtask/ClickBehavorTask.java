/*
 * Records one search-result click as a Behavor entry through the behavior logger's click call. The
 * constructor only stores the click details. run() adds the session id, device id, location and
 * source tag, and it reads them when it executes, so they reflect that moment and not the moment
 * the task was built.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ClickBehavorTask implements Runnable {
    final String actionType;
    final String bizId;
    final String clickType;
    final String group;
    final int index;
    final String rstt;
    final String searchId;
    final String userCaseId;

    ClickBehavorTask(String userCaseId, String clickType, String actionType, String searchId, String group, String bizId, int index, String rstt) {
        this.userCaseId = userCaseId;
        this.clickType = clickType;
        this.actionType = actionType;
        this.searchId = searchId;
        this.group = group;
        this.bizId = bizId;
        this.index = index;
        this.rstt = rstt;
    }

    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID(this.userCaseId);
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setTrackId("clicked");
        behavor.setParam1(this.clickType);
        behavor.setParam2(this.actionType);
        behavor.setParam3(this.searchId);
        behavor.addExtParam("sessionId", SearchUtils.getSessionId());
        // The ext param named searchId is filled from SearchUtils.getDeviceId(). The searchId
        // passed to the constructor goes to param3 instead.
        behavor.addExtParam("searchId", SearchUtils.getDeviceId());
        behavor.addExtParam("group", this.group);
        behavor.addExtParam("bizId", this.bizId);
        behavor.addExtParam("index", String.valueOf(this.index));
        // rstt is added only for groups that isOtherGroup accepts. For contacts, chat messages,
        // chat groups, message box and bill, the key is left out entirely.
        if (SearchTrackHelper.isOtherGroup(this.group)) {
            behavor.addExtParam("rstt", this.rstt);
        }
        behavor.addExtParam("lat", CityLocation.getLatitude());
        behavor.addExtParam("lon", CityLocation.getLongitude());
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
