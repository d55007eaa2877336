/*
 * OrmLite entity for one spm reported by one user on one day, stored by DAUDataHelper in
 * LogSpmDAU.db. date holds the yyyyMMdd value as an int, so rows can be compared by day.
 * DAUMonitor fills date, spm, userId and isUpload, and param1, parma2 and parma3 are persisted
 * alongside them.
 */
package com.alipay.mobile.tianyanadapter.logging.dau;

import com.j256.ormlite.field.DatabaseField;

public class SpmInfo {
    /**
     * Primary key assigned by the database on insert. It stays 0 on a newly built object.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public int date;

    public int getDate() {
        return date;
    }

    public String getParam1() {
        return param1;
    }

    public String getParma2() {
        return parma2;
    }

    public String getParma3() {
        return parma3;
    }

    public String getSpm() {
        return spm;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public String getUserId() {
        return userId;
    }

    @DatabaseField
    public String param1;
    @DatabaseField
    public String parma2;
    @DatabaseField
    public String parma3;
    @DatabaseField
    public String spm;
    /**
     * DAUMonitor.commit sets this to true for each row it creates.
     */
    @DatabaseField
    public boolean isUpload;
    @DatabaseField
    public String userId;

    public void setDate(int date) {
        this.date = date;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParma2(String parma2) {
        this.parma2 = parma2;
    }

    public void setParma3(String parma3) {
        this.parma3 = parma3;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
