/*
 * Maps one WifiSsidMac row per mac address, the primary key. Each row links to a WifiSsid row only
 * by the plain ssidid value, not by a declared foreign key. It carries the network name, auth
 * type, password, shop id, expiry time and a status string. shopid and status are write-only here,
 * with setters but no getters.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WifiSsidMac")
public class WifiSsidMac {

    public static final String SSID_ID               = "ssidid";
    public static final String SSID                  = "ssid";
    public static final String MAC                   = "mac";
    public static final String AUTH_TYPE             = "authtype";
    public static final String PASSWORD              = "password";
    public static final String SHOP_ID               = "shopid";
    public static final String EXPIRETIME            = "expiretime";
    public static final String STATUS                = "status";

    /**
     * The codes are "0" unusable, "1" usable and "-1" delete; the "0" meaning differs from
     * WifiSsid, where "0" is online.
     */
    public static final String DEVICE_STATUS_OFFLINE = "0";
    public static final String DEVICE_STATUS_ONLINE  = "1";
    public static final String DEVICE_STATUS_DELETE  = "-1";

    // SSID_ID
    @DatabaseField
    private long               ssidid;

    // SSID
    @DatabaseField
    private String             ssid;

    // 设备id
    @DatabaseField(id = true)
    private String             mac;

    // authtype
    @DatabaseField
    private String             authtype;

    // password
    @DatabaseField
    private String             password;

    // shop id
    @DatabaseField
    private String             shopid;

    // expire time
    @DatabaseField
    private long               expiretime;

    // status: 0表示为不可用，1可用。
    @DatabaseField
    private String             status;

    public String getAuthType() {
        return authtype;
    }

    /**
     * Returns 0 when no expiry was set, because the field is a primitive long.
     */
    public long getExpireTime() {
        return expiretime;
    }

    /**
     * The primary key, so one mac maps to at most one ssidid in this table.
     */
    public String getMac() {
        return mac;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public long getSsidId() {
        return ssidid;
    }

    public void setAuthType(String authType) {
        this.authtype = authType;
    }

    public void setExpireTime(long expireTime) {
        this.expiretime = expireTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setShopId(String shopId) {
        this.shopid = shopId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Stored as a plain long column, so nothing at the database level checks that a matching
     * WifiSsid row exists.
     */
    public void setSsidId(long ssidId) {
        this.ssidid = ssidId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints the password as a fixed "******" so that log output never shows the stored value. All
     * the other columns appear as is.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("ssid_id=").append(ssidid).append(";");
        buf.append("ssid=").append(ssid).append(";");
        buf.append("mac=").append(mac).append(";");
        buf.append("authtype=").append(authtype).append(";");
        // The literal mask is printed in place of the password field on every call, whether the
        // field is null or not.
        buf.append("password=").append("******").append(";");
        buf.append("shopid=").append(shopid).append(";");
        buf.append("expiretime=").append(expiretime).append(";");
        buf.append("status=").append(status);
        return buf.toString();
    }

}
