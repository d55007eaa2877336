/*
 * Filters MTBiz reports for the high-availability monitor; UeoHighAvailOperator installs it as the
 * MTBizReportFilter entity. For each report that has a tech map, it refreshes the config. If
 * monitoring is open and the config tree matches bizName and subName, it writes UEO marker keys
 * into tech and logs a trace line. When transMdapBiztype is set, it returns a one-entry flag map.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo;

import com.alipay.android.phone.mobilesdk.monitor.ueo.highavail.ConfigStructure;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.MTBizReportFilter;
import com.alipay.mobile.monitor.util.MonitorUtils;

import java.util.HashMap;
import java.util.Map;

final class UeoHighAvailEntity implements MTBizReportFilter.Entity {

    /**
     * Gives access to the operator's package-private configManager.
     */
    final UeoHighAvailOperator operator;

    UeoHighAvailEntity(UeoHighAvailOperator operator) {
        this.operator = operator;
    }

    // Marks MTBiz reports that match the high-availability config
    @Override
    public final Map onBeforeReportForUeo(String bizName, String subName, String resultCode, Map tech, Map map) {
        // Stays null for a null tech map, a closed monitor, no match, or transMdapBiztype being
        // false.
        Map transtyp = null;
        // The markers are written into tech, so a report without one is passed over without even
        // refreshing the config.
        if (tech != null) {
            operator.configManager.updateConfig();
            if (!operator.configManager.monitorClosed) {
                operator.configManager.updateConfig();
                ConfigStructure structure = operator.configManager.structure;
                // A match needs both a parsed structure and a non-null node from matchNode for
                // this bizName and subName pair.
                boolean match = structure != null && structure.matchNode(bizName, subName) != null;
                if (match) {
                    tech.put("__UEOReport", "1");
                    tech.put("__UEOReportInfo", "");
                    StringBuilder sb = new StringBuilder("MTBiz");
                    sb.append(", bizName: ").append(bizName);
                    sb.append(", subName: ").append(subName);
                    sb.append(", failCode: ").append(resultCode);
                    MonitorUtils.fillBufferWithParams(sb, tech, null);
                    LoggerFactory.getTraceLogger().info("UeoHighAvail", sb.toString());
                    operator.configManager.updateConfig();
                    if (operator.configManager.transMdapBiztype) {
                        transtyp = new HashMap();
                        transtyp.put("flag", "1");
                    }
                }
            }
        }
        return transtyp;
    }

}
