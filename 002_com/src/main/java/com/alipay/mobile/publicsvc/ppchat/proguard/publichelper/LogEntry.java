package com.alipay.mobile.publicsvc.ppchat.proguard.publichelper;

/**
 * One behaviour log record of the add-service pages, written by PublicLogAgent.writeLog.
 */
public class LogEntry {
    public String bizType;
    public String behaviourId;
    public String action;
    public String page;
    public String refer;
    public String pf;
    public String ext;
    public String channel1;
    public String channel2;
    public String channel3;
    public String channel4;
    public String channel5;
    public String publicId;
    public String extra;
    public String source;
    public String serviceCode;
    public String subType;
    public String category;
    public String position;

    public LogEntry(String bizType, String behaviourId, String action, String page, String refer, String pf, String ext) {
        this.bizType = bizType;
        this.behaviourId = behaviourId;
        this.action = action;
        this.page = page;
        this.refer = refer;
        this.pf = pf;
        this.ext = ext;
    }

    @Override
    public String toString() {
        return "LogEntry{bizType=" + bizType + ", behaviourId=" + behaviourId + ", action=" + action + ", page=" + page
                + ", refer=" + refer + ", pf=" + pf + ", ext=" + ext + ", channel1=" + channel1 + ", channel2=" + channel2
                + ", channel3=" + channel3 + ", channel4=" + channel4 + ", channel5=" + channel5
                + ", publicId=" + publicId + ", extra=" + extra + ", source=" + source + ", serviceCode=" + serviceCode
                + ", subType=" + subType + ", category=" + category + ", position=" + position + "}";
    }
}
