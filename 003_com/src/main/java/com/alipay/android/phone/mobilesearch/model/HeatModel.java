/*
 * Holds one heat record for a row, keyed by index, database, table and pkey, with a use count, a
 * last-used time and a reset flag. A new record starts with count 1, the current time in
 * milliseconds from System.currentTimeMillis and the reset flag cleared. Only count, time and the
 * flag can change after construction; the four key fields are fixed.
 */
package com.alipay.android.phone.mobilesearch.model;

/**
 * 索引Heat模型
 * 
 */
public class HeatModel {

    private String indexName; // 索引ID
    private String dbName;    // 数据库名字
    private String tableName; // 数据表名字
    private String pkey;      // 主键
    private int    count;
    private long   lastTime;
    private boolean isReset;

    public HeatModel(String indexName,
                     String dbName, String tableName, String pkey){
        this.indexName = indexName;
        this.dbName = dbName;
        this.tableName = tableName;
        this.pkey = pkey;
        this.setIsReset(false);
        this.setCount(1);
        this.setLastTime(System.currentTimeMillis());
    }

    public String indexName() {
        return indexName;
    }

    public String getDbName() {
        return dbName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getPkey() {
        return pkey;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isReset() {
        return isReset;
    }

    public void setIsReset(boolean isReset) {
        this.isReset = isReset;
    }
}
