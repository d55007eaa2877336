/*
 * Public-field record of one unsubscribed service code for a user, with an int id.
 */
package com.alipay.android.phone.messageboxstatic.api.model;

/**
 * 取消订阅记录
 */
public class UnSubscribeRecord {

    public int      id;

    public String   serviceCode;

    public String   bizName;

    public String   userId;

    /**
     * Shows only serviceCode and bizName.
     */
    @Override
    public String toString() {
        return "UnSubscribeRecord{" +
                "serviceCode='" + serviceCode + '\'' +
                ", bizName='" + bizName + '\'' +
                '}';
    }
}
