/*
 * Maps one WifiBlackMac row: a mac string as primary key plus a long expiry time. A lookup by mac
 * therefore finds at most one row.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WifiBlackMac")
public class WifiBlackMac {

    /**
     * Column names that equal the field names.
     */
    public static final String MAC                    = "mac";
    public static final String EXPIRETIME             = "expiretime";

    // mac地址
    @DatabaseField(id = true)
    private String             mac;

    // 超时时间
    @DatabaseField
    private long               expiretime;

    public String getMac() {
        return mac;
    }

    /**
     * The only way to write expiretime; there is no getter, so it is read back only through
     * toString or queries on EXPIRETIME.
     */
    public void setExpireTime(long expireTime) {
        expiretime = expireTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("mac=").append(mac).append(";");
        buf.append("expiretime=").append(expiretime);
        return buf.toString();
    }
}
