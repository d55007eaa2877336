/*
 * Holds one step reading: a business tag, a step count and a time in milliseconds. APStepProcessor
 * turns it into JSON for the day's first step and parses it back.
 */
package com.alipay.mobile.healthcommon.stepcounter;

public class APStepInfo {
    private String biz;
    private int steps;
    private long time;

    public APStepInfo() {}

    public APStepInfo(String biz, int steps, long time) {
        this.biz = biz;
        this.steps = steps;
        this.time = time;
    }

    public String getBiz() {
        return biz;
    }

    public int getSteps() {
        return steps;
    }

    public long getTime() {
        return time;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
