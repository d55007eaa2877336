package com.alipay.mobile.nebulacore.dev.trace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Performance helpers of the container's developer tools.
 */
public class H5PerformanceUtils {

    /**
     * One text a live thread: its name and state, then its stack, a frame a line.
     */
    public static List<String> getAllThreadsTraces() {
        List<String> traces = new ArrayList<String>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StringBuilder trace = new StringBuilder();
            trace.append(thread.getName()).append(" (").append(thread.getState()).append(")");
            for (StackTraceElement element : entry.getValue()) {
                trace.append("\n\tat ").append(element);
            }
            traces.add(trace.toString());
        }
        return traces;
    }
}
