/*
 * Logs a result-page view through the Behavor openPage call. Param1 is result, param2 the action
 * source and param3 the number as decimal text, with the source tag as an ext param. A logcat
 * debug line with the same values is written before sending, e.g. "actionSrc : hot number = 5".
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ResultOpenPageTask implements Runnable {
    final String actionSrc;
    final int number;

    ResultOpenPageTask(String actionSrc, int number) {
        this.actionSrc = actionSrc;
        this.number = number;
    }

    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-151221-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("result");
        behavor.setParam2(this.actionSrc);
        behavor.setParam3(new StringBuilder().append(this.number).toString());
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        LogCatLog.d("searchLog", new StringBuilder("actionSrc : ").append(this.actionSrc).append(" number = ").append(this.number).toString());
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }
}
