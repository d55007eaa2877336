/*
 * Static wrappers that build log records and pass them to the loggers from LoggerFactory: a custom
 * behaviour event, a page-open behaviour and a monitor business report. The methods share no state
 * and can be called in any order.
 */
package com.lorrezo.android.abintellegince.utillhelp;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.Behavor.Builder;

import java.util.Map;

public class EventReport {

    public static void behavorEvent(String userCaseID, String seedID, Map params){
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(userCaseID);
        behavor.setSeedID(seedID);

        // Every key and value is cast to String, so params must be non-null and hold only String
        // entries, or the loop throws.
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            behavor.addExtParam((String) entry.getKey(), (String) entry.getValue());
        }
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    public static void behavorOpenPage(String userCaseID, String seedID, String... params){

        // params[0..2] are passed on as param1..param3
        Builder builder = new Builder(userCaseID).setSeedID(seedID);

        if(params == null || params.length == 0){
            builder.openPage();
        } else {
            // The checks are cumulative: two params set param1 and param2, and any params past the
            // third are ignored.
            if (1 <= params.length) {
                builder.setParam1(params[0]);
            }

            if (2 <= params.length) {
                builder.setParam2(params[1]);
            }

            if (3 <= params.length) {
                builder.setParam3(params[2]);
            }

            builder.openPage();
            LoggerFactory.getBehavorLogger().openPage(builder.build());
        }
    }

    public static void saveMTBizReport(String type, String errorCode, String errorMsg, Map extParams) {
        LoggerFactory.getMonitorLogger().mtBizReport(type, errorCode, errorMsg, extParams);
    }
}
