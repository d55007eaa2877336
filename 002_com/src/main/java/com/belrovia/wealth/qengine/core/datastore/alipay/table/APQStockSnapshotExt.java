/*
 * Describes one ORMLite-mapped row holding extended snapshot data for a symbol as JSON text plus a
 * numeric timestamp. Unlike the other tables here, it has no format twins.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.table;

import com.j256.ormlite.field.DatabaseField;

public class APQStockSnapshotExt {

    /**
     * index pk
     */
    public static final String PUBLIC_SYMBOL = "symbol";
    public static final String PUBLIC_TIMESTAMP = "timeStamp";

    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String symbol;
    @DatabaseField
    public long timeStamp;
    @DatabaseField
    public String jsonData;

    /**
     * Joins the three data fields into one line, for example symbol=AB,timeStamp=5,jsonData=null
     * when jsonData is unset, since StringBuilder writes a null reference as the text null.
     */
    @Override
    public String toString() {
        StringBuilder toStr = new StringBuilder();
        toStr.append("symbol=").append(this.symbol).append(",");
        toStr.append("timeStamp=").append(this.timeStamp).append(",");
        toStr.append("jsonData=").append(this.jsonData);
        return toStr.toString();
    }
}
