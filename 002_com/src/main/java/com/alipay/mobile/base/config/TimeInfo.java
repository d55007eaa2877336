/*
 * Timing payload parsed from pushed JSON: delayTime is a fixed delay in seconds and maxRandomTime
 * the exclusive bound, in seconds, of an added random delay.
 */
package com.alipay.mobile.base.config;

import java.io.Serializable;

public class TimeInfo implements Serializable{
    
    public int delayTime;
    
    public int maxRandomTime;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TimeInfo{");
        sb.append("delayTime=").append(delayTime);
        sb.append(", maxRandomTime=").append(maxRandomTime);
        sb.append('}');
        return sb.toString();
    }
}
