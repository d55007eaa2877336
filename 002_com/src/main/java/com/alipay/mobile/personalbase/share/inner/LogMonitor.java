/*
 * Serializable holder for logging parameters and content source and type tags attached to a
 * SocialMediaMessage; it holds no logic.
 */
package com.alipay.mobile.personalbase.share.inner;

import java.io.Serializable;

public class LogMonitor implements Serializable {
    public String bizLogMonitor;//埋点日志参数
    public String dtLogMonitor;//dt埋点数据
    public String contentId;
    public String contentSource;//内容来源
    public String contentType;//内容类别
}
