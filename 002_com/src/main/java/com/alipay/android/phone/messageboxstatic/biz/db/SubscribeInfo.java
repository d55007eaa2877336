/*
 * ORMLite row pairing a user id with a service code and business name, keyed by an int id the
 * database assigns on insert.
 */
package com.alipay.android.phone.messageboxstatic.biz.db;

import com.j256.ormlite.field.DatabaseField;

public class SubscribeInfo {
    public static final String SERVICE_CODE = "serviceCode";
    public static final String USER_ID = "userId";
    @DatabaseField
    public String bizName;
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String serviceCode;
    @DatabaseField
    public String userId;

    /**
     * Shows serviceCode and bizName only.
     */
    public String toString() {
        return "UnSubscribeRecord{serviceCode='" + this.serviceCode + '\'' + ", bizName='" + this.bizName + '\'' + '}';
    }
}
