/*
 * A database row for one advertising space object, stored by OrmLite with widgetId as primary key,
 * so a widget id maps to at most one row. SpaceObjectModelUtil fills it from a SpaceObjectInfo.
 * The show limits and hoverTime come from that object's behavior list and stay 0 when absent.
 */
package com.alipay.mobile.splash;

import com.j256.ormlite.field.DatabaseField;

/** 
* @Description: 广告数据
*/
public class SpaceObjectInfoModel {

    @DatabaseField(id = true)
    public String widgetId;

    @DatabaseField
    public String contentType;

    @DatabaseField
    public String content;

    @DatabaseField
    public String actionUrl;

    @DatabaseField
    public boolean preload;

    @DatabaseField
    public boolean realTimeReport;

    /**
     * md5标志
     */
    @DatabaseField
    public String md5;
    
    /**
     * 毫秒数
     */
    @DatabaseField
    public int hoverTime;
    
    /**
     * 每天展示次数
     */
    @DatabaseField
    public int showTimesEveryday;
    
    /**
     * Taken from the showTimes of a CLOSE_AFTER_TIMES behavior.
     */
    @DatabaseField
    public int showTimesAfter;

    @DatabaseField
    public String resVersion;

    @DatabaseField
    public long gmtEnd;

    @DatabaseField
    public String bgColor;

    @DatabaseField
    public String textColor;

    @DatabaseField
    public String objectId;

    @DatabaseField
    public String widgetColor;

    @DatabaseField
    public long gmtStart;

    @DatabaseField
    public int priority;

    @DatabaseField
    public String hrefUrl;

    @DatabaseField
    public String userId;

    @DatabaseField
    public String mrpRuleId;
    
    @DatabaseField
    public String fgColor;
}
