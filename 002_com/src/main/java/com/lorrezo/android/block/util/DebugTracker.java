/*
 * Times stretches of work with the wall clock and writes each result through the logger held by
 * MistCore's config, doing nothing at all unless enabled was set to true at construction.
 * startTracker/endTracker measure step by step, with each endTracker also starting the next step,
 * while startPeriod/endPeriod time one longer span on a separate clock.
 */
package com.lorrezo.android.block.util;

import com.lorrezo.android.mist.api.MistCore;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugTracker {
    private String name;
    private boolean enabled = false;
    private long startTime;
    private long periodStartTime;
    private int trackerCount = 0;

    public DebugTracker(String name){
        // The name only gets a prefix, so "Load" is logged as "DebugTrackerLoad".
        this.name = "DebugTracker" + name;
    }

    public DebugTracker(String name, boolean enabled){
        this(name);
        this.enabled = enabled;
    }

    public void startTracker(){
        if(enabled){
            startTime = System.currentTimeMillis();
        }
    }

    public void endTracker(String tag){
        if(enabled){
            Date now = new Date();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // Each end becomes the next start: start at 1000, end at 1250 logs cost 250, and
            // another end at 1400 logs cost 150.
            startTime = endTime;

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // The counter is incremented before use, so the first entry is #1.
            String log = String.format("%s[#%s].%s:cost %s AT %s", name, (++trackerCount), tag, duration, dateFormat.format(now));
            MistCore.getInstance().getConfig().getLogger().log(3, log, null);
        }
    }

    public void startPeriod(){
        if(enabled){
            periodStartTime = System.currentTimeMillis();
        }
    }

    public void endPeriod(){
        if(enabled){
            long periodEndTime = System.currentTimeMillis();
            long duration = periodEndTime - periodStartTime;
            // If startPeriod was never called, the start time is still 0 and the logged total is
            // the whole epoch time in milliseconds.
            periodStartTime = periodEndTime;

            String log = String.format("%s:total cost %s", name, duration);
            MistCore.getInstance().getConfig().getLogger().log(3, log, null);
        }
    }
}
