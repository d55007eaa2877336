/*
 * Maps one WifiSyncMac row: a mac as primary key, its ssidid and ssid, and a long timestamp. The
 * table is created either with the others or during the upgrade from schema 7 to 8.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 需要同步的WiFi mac记录
 */
@DatabaseTable(tableName = "WifiSyncMac")
public class WifiSyncMac {

    public static final String SSID_ID               = "ssidid";
    public static final String SSID                  = "ssid";
    public static final String MAC                   = "mac";
    public static final String TIMESTAMP             = "timestamp";

    // SSID_ID
    @DatabaseField
    private long               ssidid;

    // SSID
    @DatabaseField
    private String             ssid;

    // 设备mac，作为主键
    @DatabaseField(id = true)
    private String             mac;

    /**
     * Written only through setTimeStamp. There is no getter, and toString leaves it out, printing
     * just the ssid id, ssid and mac.
     */
    @DatabaseField
    private long               timestamp;

    public String getMac() {
        return mac;
    }

    public String getSsid() {
        return ssid;
    }

    public long getSsidId() {
        return ssidid;
    }

    /**
     * The mac is the primary key, so rows for the same mac share one id.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsidId(long ssidId) {
        this.ssidid = ssidId;
    }

    public void setTimeStamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("ssid_id=").append(ssidid).append(";");
        buf.append("ssid=").append(ssid).append(";");
        buf.append("mac=").append(mac);
        return buf.toString();
    }

}
