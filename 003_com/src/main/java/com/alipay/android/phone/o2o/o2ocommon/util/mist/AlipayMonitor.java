/*
 * Receives Mist SDK monitor events and sends them on by module name. Any module other than tag and
 * exposure is first written as one verbose trace line. After that, tag sets a view's SPM tag,
 * exposure reports an exposure, performance builds a Performance record, and mtBizResport sends a
 * business report. Other modules are only logged.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.lorrezo.android.mist.api.Config;

import java.util.Iterator;
import java.util.Map;

public class AlipayMonitor implements Config.Monitor {

    public AlipayMonitor() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void monitor(String module, String type, Object target, Map extraInfo, String... params) {
        // Tag and exposure events skip the verbose summary and go only to the SpmMonitorWrap calls
        // below.
        if (!"tag".equals(module) && !"exposure".equals(module)) {
            StringBuilder builder = new StringBuilder("MistMonitor >>");
            builder.append(" type=").append(module);
            builder.append(" biz=").append(type);
            builder.append(" target=").append(target);

            // Records whether " params=[" has been opened, so the closing "]" is written only once
            // and only when something was listed.
            boolean valid = false;
            if (params != null && params.length > 0 ){
                valid = true;
                builder.append(" params=[");
                for (String param : params) {
                    builder.append(param).append(",");
                }

                // Removes the comma left after the last param.
                builder.deleteCharAt(builder.length() - 1);
            }

            if (extraInfo != null && !extraInfo.isEmpty()){
                // When params were listed, the map entries continue inside the same bracket after
                // a comma. Otherwise the bracket opens here.
                if (valid) builder.append(",") ;
                else builder.append(" params=[");

                Iterator<Map.Entry<String, String>> iterator = extraInfo.entrySet().iterator();
                while(iterator.hasNext()){
                    Map.Entry entry = iterator.next();
                    builder.append("{").append((String) entry.getKey()).append(":").append(entry.getValue()).append("},");
                }

                // For example, params {"a","b"} with extraInfo {k=v} gives " params=[a,b,{k:v}]"
                // once the closing bracket is added.
                builder.deleteCharAt(builder.length() - 1);
                valid = true;
            }

            if (valid){
                builder.append("]");
            }

            LoggerFactory.getTraceLogger().verbose("MIST-SDK", builder.toString());
        }

        if ("tag".equals(module)){
            // For tag events, target must be a View, or the cast throws.
            SpmMonitorWrap.setViewSpmTag(type, (View) target);
        }else if("exposure".equals(module)){
            SpmMonitorWrap.behaviorExpose(target, type, extraInfo);
        }else if ("performance".equals(module)){
            Performance performance = new Performance();
            performance.setSubType(type);
            // target must be a String or null, or the cast throws.
            performance.setParam1((String) target);
            // The first two params, if present, become param2 and param3; any further params are
            // ignored.
            if (params.length > 0) performance.setParam2(params[0]);
            if (params.length > 1) performance.setParam3(params[1]);

            if (extraInfo != null && !extraInfo.isEmpty()){
                for (Iterator<Map.Entry<String, String>> iterator = extraInfo.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry entry = iterator.next();
                    // Values are turned into text with String.valueOf, so a null value is stored
                    // as "null".
                    performance.addExtParam((String)entry.getKey(), String.valueOf(entry.getValue()));
                }
            }

            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
        }else if ("mtBizResport".equals(module)){
            // Uses only params[0]. target must be a String or null.
            LoggerFactory.getMonitorLogger().mtBizReport(type, (String) target, params[0], extraInfo);
        }
    }
}
