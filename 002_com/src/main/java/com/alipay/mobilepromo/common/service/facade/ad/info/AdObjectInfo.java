/*
 * Carries one ad's data as public, serializable fields with no logic of its own: where it shows
 * and its id, its colours and content, a time window in which changeContent may replace the copy,
 * a delivery window, and a priority for ads that share one position. AdSpaceInfo holds a list of
 * these.
 */
package com.alipay.mobilepromo.common.service.facade.ad.info;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 广告详细信息
 */
public class AdObjectInfo extends ToString implements Serializable {

    /**
     * 广告职位编码
     */
    public String spaceCode;
    /**
     * 广告id
     */
    public String adId;
    /**
     * type and content are free-form strings, and nothing here limits their values.
     */
    public String type;
    public String content;
    /**
     * 渲染广告底的颜色
     */
    public String bgColor;
    /**
     * 渲染标题的颜色
     */
    public String fgColor;
    public String hrefUrl;
    /**
     * 智能化维度
     */
    public String resId;
    /**
     * 部分设备文件存在的时候，可以忽略重新下载
     */
    public String resVersion;
    /**
     * 可以修改配置的文案，修改配置的起始时间
     */
    public long changeStart ;
    /**
     * 可以修改配置的文案，修改配置的结束时间
     */
    public long changeEnd;
    /**
     * 可以修改配置的文案
     */
    public String changeContent;
    /**
     * packageName and viewId have no defaults, so they stay null unless the sender sets them.
     */
    public String packageName;
    public String viewId;
    /**
     * 上浮高度
     */
    public int hoverTime;
    /**
     * 广告发放开始时间
     */
    public long gmtStart;
    /**
     * 广告发放结束时间
     */
    public long gmtEnd;
    /**
     * 小部件颜色
     */
    public String widgetColor;
    /**
     * 优先级，用来处理同位合规逻辑
     */
    public int priority;
    /**
     * 业务附加信息
     */
    public String appId;
    /**
     * 营销类型
     */
    public int promoType;
    /**
     * 销营行为
     */
    public String behavior;
    /**
     * 文字颜色
     */
    public String textColor;

}
