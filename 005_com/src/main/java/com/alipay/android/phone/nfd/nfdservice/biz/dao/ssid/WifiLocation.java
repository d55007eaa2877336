/*
 * Maps one WifiLocation row: an integer x and y coordinate pair with a timestamp and two
 * next-probe times, one for Wi-Fi and one for mobile. The x coordinate is the declared id, and y
 * carries uniqueCombo. All fields are plain ints or longs, so an unset value reads back as 0.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WifiLocation")
public class WifiLocation {

    /**
     * Column names; NEXTWIFITIME and NEXTMOBILETIME keep the camel-case field names, while the
     * others are lower case.
     */
    public static final String LOCATION_X             = "locationx";
    public static final String LOCATION_Y             = "locationy";
    public static final String TIMESTAMP              = "timestamp";
    public static final String NEXTWIFITIME           = "nextWifiTime";
    public static final String NEXTMOBILETIME         = "nextMobileTime";

    // x-coord
    @DatabaseField(id = true)
    private int                locationx;

    // y-coord
    @DatabaseField(uniqueCombo = true)
    private int                locationy;

    // timestamp
    @DatabaseField
    private long               timestamp;

    // 下次wifi探测时间
    @DatabaseField
    private long               nextWifiTime;

    // 下次mobile探测时间
    @DatabaseField
    private long               nextMobileTime;

    public int getLocationX() {
        return locationx;
    }

    public int getLocationY() {
        return locationy;
    }

    /**
     * Returns 0 when the time was never set, since the field is a primitive long.
     */
    public long getNextMobileTime() {
        return nextMobileTime;
    }

    public long getNextWifiTime() {
        return nextWifiTime;
    }

    /**
     * The accessor is spelled TimeStamp but maps the lower-case timestamp column.
     */
    public long getTimeStamp() {
        return timestamp;
    }

    public void setLocationX(int locationX) {
        locationx = locationX;
    }

    public void setLocationY(int locationY) {
        locationy = locationY;
    }

    public void setNextMobileTime(long nextMobileTime) {
        this.nextMobileTime = nextMobileTime;
    }

    public void setNextWifiTime(long nextWifiTime) {
        this.nextWifiTime = nextWifiTime;
    }

    public void setTimeStamp(long timeStamp) {
        this.timestamp = timeStamp;
    }

    /**
     * Prints the two next-time keys in lower case ("nextwifitime", "nextmobiletime") although
     * their columns are camel case, so log keys do not match column names.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("locationx=").append(locationx).append(";");
        buf.append("locationy=").append(locationy).append(";");
        buf.append("timestamp=").append(timestamp).append(";");
        buf.append("nextwifitime=").append(nextWifiTime).append(";");
        buf.append("nextmobiletime=").append(nextMobileTime);
        return buf.toString();
    }
}
