/*
 * Serializable set of options for fetching one record: a data type code, a date, whether to
 * compute display-formatted numbers, and integer refresh and persistence modes. The int fields
 * start at 0 and format starts at true. Plain getters and setters expose them, and nothing
 * validates the values.
 */
package com.belrovia.wealth.qengine.api.strategy;

import java.io.Serializable;

/**
 * 单条数据查询策略
 */
public class QEngineSingleStrategy implements Serializable {
    /**
     * 数据类型
     */
    private int dataType = 0;
    /**
     * 查找的日期
     */
    private Long date;
    /**
     * 是否需要计算友好数字型 默认为true
     */
    private Boolean format = true;
    /**
     * 数据刷新策略
     */
    private int refreshType = 0;
    /**
     * 是否需要持久化存储
     */
    private int enduringType = 0;

    public int getDataType() {
        return dataType;
    }

    public Long getDate() {
        return date;
    }

    public int getEnduringType() {
        return enduringType;
    }

    /**
     * Returns the boxed flag, so it is null if setFormat(null) was called, and unboxing it then
     * throws NullPointerException.
     */
    public Boolean getFormat() {
        return format;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setEnduringType(int enduringType) {
        this.enduringType = enduringType;
    }

    public void setFormat(Boolean format) {
        this.format = format;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
}
