package com.alipay.mobile.personalbase.share.inner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * The share message passed between the Bundle, JSON and the publish page.
 */
public class SocialMediaMessage implements Serializable {
    public Map ext; // 扩展字段
    /**
     * Also true only when mediaObject is set. Every shown checkArgs returns true, so this reduces
     * to a null check.
     */
    public boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs();
    }
    public SocialMediaMessage$ISocialMediaObject mediaObject;
    public int visible;
    public ArrayList visibleRange; //可见范围
    public ArrayList hints; //智能提示
    public String title;
    public Location location;//位置信息
    public String userName;      //发布者的昵称
    public String userIcon;   //发布者的头像
    public String userId;       //发布者user id
    public String loginId;
    public String appId;    //分享者的appid
    public String appName; //分享者的appname
    public String appLogo; //分享者的appLogo
    public String appLink;//分享者的scheme
    public int sdkVer; //AP分享接口版本
    public String packageName; //包名
    public ArrayList topics;//话题
    public String appraiseAction;
    public String appraiseTarget;
    public String appraiseScheme;
    public OptionTheme optionTheme;
    /**
     * 埋点日志
     */
    public LogMonitor logMonitor;

}
