/*
 * Serializable bundle of settings for a pop-up message and for install timing, plus free text,
 * with getters, setters and a readable dump.
 */
package com.alipay.mobile.common.download.meta;

import java.io.Serializable;

public class BizInfoRes implements Serializable {

    /**
     * A fixed value keeps previously serialized instances readable across builds; change it only
     * when breaking that compatibility is intended.
     */
    private static final long serialVersionUID = 9053993271182505578L;

    /**
     * All fields are public, so they can change without going through the setters.
     */
    public boolean            needPopMessage;

    public String             whenPop;

    /**
     * popExpire has no getter or setter; it is reached only through the public field and appears
     * in toString.
     */
    public String             popExpire;

    public int                intervalPop;

    public int                popMaxTimes;

    public String             whenInstall;

    public String             businessText;


    public String getBusinessText() {
        return businessText;
    }


    public int getIntervalPop() {
        return intervalPop;
    }


    public int getPopMaxTimes() {
        return popMaxTimes;
    }


    public String getWhenInstall() {
        return whenInstall;
    }


    public String getWhenPop() {
        return whenPop;
    }


    public boolean isNeedPopMessage() {
        return needPopMessage;
    }


    public void setBusinessText(String businessText) {
        this.businessText = businessText;
    }


    public void setIntervalPop(int intervalPop) {
        this.intervalPop = intervalPop;
    }


    public void setNeedPopMessage(boolean popMessage) {
        this.needPopMessage = popMessage;
    }


    public void setPopMaxTimes(int popTimes) {
        this.popMaxTimes = popTimes;
    }


    public void setWhenInstall(String whenInstall) {
        this.whenInstall = whenInstall;
    }


    public void setWhenPop(String whenPop) {
        this.whenPop = whenPop;
    }

    /**
     * Produces one "name:value" line per field in declaration order, the last without a trailing
     * newline; null strings print as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("needPopMessage:").append(needPopMessage).append("\n");
        sb.append("whenPop:").append(whenPop).append("\n");
        sb.append("popExpire:").append(popExpire).append("\n");
        sb.append("intervalPop:").append(intervalPop).append("\n");
        sb.append("popMaxTimes:").append(popMaxTimes).append("\n");
        sb.append("whenInstall:").append(whenInstall).append("\n");
        sb.append("businessText:").append(businessText);
        return sb.toString();
    }
}
