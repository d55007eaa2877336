/*
 * Plain mutable holder of key, value, table and type strings plus a long saveTime.
 * GlobalSearchModel's default constructor creates one of these for each model.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

public class RecentModel {
    public String additionpKey;
    public String groupKey;
    public String primeKey;
    public String primeValue;
    public long saveTime;
    public String shotFiled;
    public String signedValue;
    public String tableName;
    public String type;

    public RecentModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
