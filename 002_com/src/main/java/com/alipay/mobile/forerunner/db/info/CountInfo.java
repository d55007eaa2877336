/*
 * Row type for one counted event, mapped by ORMLite, with each field marked @DatabaseField stored
 * as a column. Callers can use either the public fields or the getters and setters.
 */
package com.alipay.mobile.forerunner.db.info;

import com.j256.ormlite.field.DatabaseField;

/**
 * 计数信息
 * 
 */
public class CountInfo {
    @DatabaseField
    public int    count;//计数
    @DatabaseField
    public String eventId;//计数事件ID
    @DatabaseField
    public String extParam;//计数外参
    /**
     * The database fills this in on insert, and there is no setter for it, so it is only read
     * back.
     */
    @DatabaseField(generatedId = true)
    public int    id;
    @DatabaseField
    public String param1;//自定义参数位1
    /**
     * The field and its accessors use the name parma2 as it stands; with no columnName given,
     * ORMLite names the column after the field.
     */
    @DatabaseField
    public String parma2;//自定义参数位2
    @DatabaseField
    public String parma3;//自定义参数位3
    
    public int getCount() {
        return count;
    }
    public String getEventId() {
        return eventId;
    }
    public String getExtParam() {
        return extParam;
    }
    public int getId() {
        return id;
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
    public void setCount(int count) {
        this.count = count;
    }
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
    public void setExtParam(String extParam) {
        this.extParam = extParam;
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
}
