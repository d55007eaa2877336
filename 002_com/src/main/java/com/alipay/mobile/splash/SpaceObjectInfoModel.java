package com.alipay.mobile.splash;

/** 
* @Description: 广告数据
*/
public class SpaceObjectInfoModel {

    public String widgetId;

    public String contentType;

    public String content;

    public String actionUrl;

    public boolean preload;

    public boolean realTimeReport;

    /**
     * md5标志
     */
    public String md5;
    
    /**
     * 毫秒数
     */
    public int hoverTime;
    
    /**
     * 每天展示次数
     */
    public int showTimesEveryday;
    
    public int showTimesAfter;

    public String resVersion;

    public long gmtEnd;

    public String bgColor;

    public String textColor;

    public String objectId;

    public String widgetColor;

    public long gmtStart;

    public int priority;

    public String hrefUrl;

    public String userId;

    public String mrpRuleId;
    
    public String fgColor;
}
