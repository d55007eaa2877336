package com.alipay.android.phone.messageboxstatic.biz.db;

/**
 * toString is labelled "UnSubscribeRecord" and leaves out id and userId.
 */
public class SubscribeInfo {
    public static final String SERVICE_CODE = "serviceCode";
    public static final String USER_ID = "userId";
    public String bizName;
    public int id;
    public String serviceCode;
    public String userId;

    public String toString() {
        return "UnSubscribeRecord{serviceCode='" + this.serviceCode + '\'' + ", bizName='" + this.bizName + '\'' + '}';
    }
}
