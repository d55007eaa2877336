/*
 * Maps one WifiSsid row, keyed by a long ssidid. It carries the network name, auth type, x/y
 * location, match type, shop name, shop id, a status string and a timestamp. Callers fill it
 * through setters and read most columns back through getters. Status can only be written through
 * setStatus, since there is no getter for it.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WifiSsid")
public class WifiSsid {

    /**
     * Column names for queries; each string equals the field it names.
     */
    public static final String AUTH_TYPE             = "authtype";
    public static final String SSID_ID               = "ssidid";
    public static final String SSID                  = "ssid";
    public static final String LOCATION_X            = "locationx";
    public static final String LOCATION_Y            = "locationy";
    public static final String MATCH_TYPE            = "matchtype";
    /**
     * The constant is called SHOPNAME, but the column it names is "name", matching the field.
     */
    public static final String SHOPNAME              = "name";
    public static final String SHOP_ID               = "shopid";
    public static final String STATUS                = "status";
    public static final String TIMESTAMP             = "timestamp";

    /**
     * Here "-1" means offline and "0" means online. WifiSsidMac and ShopIcon use "0" for offline
     * instead, so a status value must be read against the table it came from.
     */
    public static final String DEVICE_STATUS_OFFLINE = "-1";
    public static final String DEVICE_STATUS_ONLINE  = "0";

    // SSID_ID
    @DatabaseField(id = true)
    private long               ssidid;

    // SSID
    @DatabaseField
    private String             ssid;

    // authtype
    @DatabaseField
    private String             authtype;

    // x-coord
    @DatabaseField
    private int                locationx;

    // y-coord
    @DatabaseField
    private int                locationy;

    // match type
    @DatabaseField
    private String             matchtype;

    // shop name
    @DatabaseField
    private String             name;

    // shopid
    @DatabaseField
    private String             shopid;
    
    // status: 0是在线，-1是离线
    @DatabaseField
    private String             status;

    // timestamp
    @DatabaseField
    private long               timestamp;

    public String getAuthType() {
        return authtype;
    }

    public int getLocationX() {
        return locationx;
    }

    public int getLocationY() {
        return locationy;
    }

    public String getMatchType() {
        return matchtype;
    }

    public String getShopId() {
        return shopid;
    }

    public String getShopName() {
        return name;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Returns the primary key. Because it is a primitive long, an unset id reads as 0.
     */
    public long getSsidId() {
        return ssidid;
    }

    public long getTimeStamp() {
        return timestamp;
    }

    public void setAuthType(String authType) {
        this.authtype = authType;
    }

    public void setLocationX(int locationX) {
        this.locationx = locationX;
    }

    public void setLocationY(int locationY) {
        this.locationy = locationY;
    }

    /**
     * Takes the match type as a string. The database helper rewrites stored "3" values to "4" when
     * upgrading from schema 7, so the stored values depend on the schema the row was written
     * under.
     */
    public void setMatchType(String matchType) {
        this.matchtype = matchType;
    }

    public void setShopId(String shopId) {
        this.shopid = shopId;
    }

    public void setShopName(String shopName) {
        this.name = shopName;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsidId(long ssidId) {
        this.ssidid = ssidId;
    }

    /**
     * The only accessor for status; reading it back goes through queries on STATUS or through
     * toString.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeStamp(long timeStamp) {
        this.timestamp = timeStamp;
    }

    /**
     * Labels the key as "ssid_id" and the shop name as "shopname", which differ from the column
     * names ssidid and name.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("ssid_id=").append(ssidid).append(";");
        buf.append("ssid=").append(ssid).append(";");
        buf.append("shopname=").append(name).append(";");
        buf.append("matchtype=").append(matchtype).append(";");
        buf.append("authtype=").append(authtype).append(";");
        buf.append("shopid=").append(shopid).append(";");
        buf.append("locationx=").append(locationx).append(";");
        buf.append("locationy=").append(locationy).append(";");
        buf.append("status=").append(status).append(";");
        buf.append("timestamp=").append(timestamp);
        return buf.toString();
    }

}
