package com.alipay.mobile.common.logging.api.monitor;

import java.util.Map;

/**
 * Lets one party look at each MTBiz report before it is written: it may mark the report's
 * technical params and give extra entries to add to them.
 */
public class MTBizReportFilter {

    public interface Entity {
        /**
         * @return entries to add to the report, or null for none
         */
        Map onBeforeReportForUeo(String bizName, String subName, String resultCode, Map tech, Map map);
    }

    private static volatile Entity entity;

    public static void setEntity(Entity filterEntity) {
        entity = filterEntity;
    }

    /**
     * Runs the filter, if one is set, on the report's params (changed in place).
     */
    @SuppressWarnings("unchecked")
    public static void onBeforeReport(String bizName, String subName, String resultCode, Map params) {
        Entity current = entity;
        if (current == null || params == null) {
            return;
        }
        Map extra = current.onBeforeReportForUeo(bizName, subName, resultCode, params, null);
        if (extra != null) {
            params.putAll(extra);
        }
    }
}
