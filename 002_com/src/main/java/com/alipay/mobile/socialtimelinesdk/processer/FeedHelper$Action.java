/*
 * Plain data holder for one card action button, such as praise, comment or reward, that FeedHelper
 * serializes into the card's template JSON.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

public class FeedHelper$Action {
    public String widgetType;//动作
    public String type;//动作类型
    public String bizType;
    public String bizNo;
    public String sceneCode;
    public int recommend;
    public String recommendDataType;
}
