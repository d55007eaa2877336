/*
 * Plain holder of an action's type, parameter, and start, end and bean times, all as strings.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.model;

public class ActionRecord {
    public String mActionType;
    public String mActionParam;
    public String mStartTime;
    public String mEndTime;
    public String beanTime;
}
