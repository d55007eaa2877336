/*
 * Times named steps of named actions, kept in a static map from action name to TimerEntry.
 * startTiming records a step's start time, elapsedTime turns that start time into a duration, and
 * endTiming logs the sum with per-step details and then removes the action.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PerformanceTimer
{
	static Map timers = new HashMap();
	static PerformanceTimer instance = null;
	
	public static PerformanceTimer getInstance()
	{
		synchronized (PerformanceTimer.class) {
			if ( instance == null ) {
				instance = new PerformanceTimer();
			}
			return instance;
		}
	}
	
    public static void endTiming(String s)
    {
    	TimerEntry timerEntry = (TimerEntry)timers.get(s);
    	if (timerEntry == null) {
    		return;
    	}   	
        String details = "";
        Long total = Long.valueOf(0L);
    	// The sum is only a real elapsed time if every step went through elapsedTime, because a
    	// step still holding its start time adds a full clock value. Steps appear in HashMap
    	// order, which is unspecified.
    	for (Iterator iterator1 = timerEntry.timestamps.keySet().iterator(); iterator1.hasNext();) {
    		String item = (String)iterator1.next();
    		Long value = timerEntry.timestamps.get(item);
    		total = total + value;
            details = details + String.format(" %s=%d", new Object[] {
            		item,
            		value
            });
    	}
        String summary = String.format("Action %s total %d, details:%s",
                new Object[] {
                        s, total, details
                });
        LoggerFactory.getTraceLogger().debug("OspPerformance", summary);
        timers.remove(s);
    }

    public static void startTiming(String s, String s1)
    {
    	TimerEntry timerEntry = (TimerEntry)timers.get(s);
    	if (timerEntry == null) {
    		timerEntry = new TimerEntry();
    	}
    	timerEntry.timestamps.put(s1, Long.valueOf(System.currentTimeMillis()));
    	timers.put(s, timerEntry);
    }

    public static Long elapsedTime(String s, String s1)
    {
    	TimerEntry timerEntry = (TimerEntry)timers.get(s);
    	if (timerEntry == null) {
    		return Long.valueOf(0L);
    	}
    	if (!timerEntry.timestamps.containsKey(s1)) {
    		return Long.valueOf(0L);
    	}
    	// The start time is overwritten by the duration. A step started at 1000 and queried at
    	// 1250 stores and returns 250, and endTiming would then log "total 250, details:
    	// step=250".
    	Long value = Long.valueOf(System.currentTimeMillis() - timerEntry.timestamps.get(s1));
    	timerEntry.timestamps.put(s1, value);
        return value;
    }
}
