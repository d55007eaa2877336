/*
 * Logs a size measurement as a Behavor event. Param1 holds size= and the raw value, and param2
 * holds mb= with the megabyte value and an MB suffix, e.g. 2097152 and 2 give "size=2097152" and
 * "mb=2MB". A logcat line with the raw size is written first.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class SizeLogTask implements Runnable {
    final long realSize;
    final long sizeMb;

    public SizeLogTask(long realSize, long sizeMb) {
        this.realSize = realSize;
        this.sizeMb = sizeMb;
    }

    public void run() {
        LogCatLog.d("searchLog", new StringBuilder("UC_SS_150717_01 , realSize:").append(this.realSize).toString());
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-150717-01");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1(new StringBuilder("size=").append(this.realSize).toString());
        behavor.setParam2(new StringBuilder("mb=").append(this.sizeMb).append("MB").toString());
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
