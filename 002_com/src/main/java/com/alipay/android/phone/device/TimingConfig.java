/*
 * Mutable holder of timing statistics for one labelled event: running total, last, minimum and
 * maximum times and a sample count, all starting at 0, with an interval of 400. Nothing in this
 * class updates them.
 */
package com.alipay.android.phone.device;

public final class TimingConfig
{
    private final boolean enabled;
    private final String eventTimeKey;
    public String label;
    public int interval;
    public long total;
    public long lastTime;
    public long minTime;
    public long maxTime;
    public int count;
    
    public TimingConfig(final String label) {
        this.eventTimeKey = "EventTime";
        this.enabled = true;
        this.label = "Default";
        this.interval = 400;
        this.total = 0L;
        this.lastTime = 0L;
        this.minTime = 0L;
        this.maxTime = 0L;
        this.label = label;
    }
}
