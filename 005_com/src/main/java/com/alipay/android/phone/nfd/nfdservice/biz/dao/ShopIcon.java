/*
 * Maps one row of the ShopIcon table, keyed by shop id, holding an icon string, a status string
 * and a long timestamp. Writers fill it through the setters. Only the icon and the shop id have
 * getters.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ShopIcon")
public class ShopIcon {

    /**
     * Column names for query building; each equals its field name, which is what ORMLite uses as
     * the column name by default.
     */
    public static final String SHOPID          = "shopid";
    public static final String ICON            = "icon";
    public static final String STATUS          = "status";
    public static final String TIMESTAMP       = "timestamp";

    /**
     * The online value is "1" here, while WifiSsid uses "0" for online, so the status constants
     * are not shared between tables.
     */
    public static final String DEVICE_STATUS_ONLINE      = "1";
    public static final String DEVICE_STATUS_OFFLINE     = "0";

    // SHOPID
    @DatabaseField(id = true)
    private String             shopid;

    // Icon
    @DatabaseField
    private String             icon;

    // STATUS
    // 0是不可用，1是可用。
    @DatabaseField
    private String             status;

    // TIMESTAMP
    @DatabaseField
    private long               timestamp;

    public String getIcon() {
        return icon;
    }

    public String getShopId() {
        return shopid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShopId(String shopid) {
        this.shopid = shopid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Gives a semicolon-separated dump of all four columns, with no masking.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("shopid=").append(shopid).append(";");
        buf.append("icon=").append(icon).append(";");
        buf.append("status=").append(status).append(";");
        buf.append("timestamp=").append(timestamp);
        return buf.toString();
    }

}
