/*
 * Serializable share configuration that lists the enabled channel names and a list of
 * ShareChannelParam entries. Each entry names its own channel in its channel field.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class ShareChannelInfo implements Serializable {

    /* enableChannel:["alipay(服务窗)","alipay(生活圈)"]
     *
     */
    public List<String> enableChannel;

    /**
     * "channelParams":[
     * {"channel":"alipay(服务窗)","targetUrl":"http:www.xx.com","targetImgUrl":"xx","desc":"xxx","title":"xxx"},
     * {"channel":"alipay(生活圈)","targetUrl":"http:www.xx.com","targetImgUrl":"xx","desc":"xxx","title":"xxx"}
     * ]
     */
    public List<ShareChannelParam> channelParams;

    /**
     * Single ShareChannelParam kept apart from the channelParams list. It stays null unless the
     * sender fills it.
     */
    public ShareChannelParam defaultParams;
}
