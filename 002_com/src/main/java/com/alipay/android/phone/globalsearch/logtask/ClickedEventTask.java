/*
 * Logs a click on a result section as a Behavor click record. Param1 is fixed to clicked, param2
 * is the action source and param3 is the count as text. The position is added as an ext param
 * keyed by the action source itself, and a logcat debug line echoes all three values.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ClickedEventTask implements Runnable {
    final String actionSrc;
    final int number;
    final int index;

    public ClickedEventTask(String actionSrc, int number, int index) {
        this.actionSrc = actionSrc;
        this.number = number;
        this.index = index;
    }

    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-151221-03");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("clicked");
        behavor.setParam2(this.actionSrc);
        // Appending the int to an empty StringBuilder yields its decimal text, e.g. 12 gives "12".
        behavor.setParam3(new StringBuilder().append(this.number).toString());
        // The ext key varies with the action source, e.g. actionSrc history with index 2 is
        // recorded as history=2.
        behavor.addExtParam(this.actionSrc, new StringBuilder().append(this.index).toString());
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        LogCatLog.d("searchLog", new StringBuilder("actionSrc : ").append(this.actionSrc).append(" number = ").append(this.number).append(" index = ").append(this.index).toString());
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
