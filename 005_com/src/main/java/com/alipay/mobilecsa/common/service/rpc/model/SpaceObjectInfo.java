/*
 * Serializable item placed in an ad slot. Its display window runs from gmtStart to gmtEnd, held as
 * two long values rather than dates. It also carries the content, the content type, and the click
 * and report addresses.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class SpaceObjectInfo implements Serializable{

    /**
     * 指定内容编码
     */
    public String objectId;

    /**
     * 内容或图片url
     */
    public String content;

    /**
     * 内容开始展示时间
     */
    public long gmtStart;

    /**
     * 结束展示时间
     */
    public long gmtEnd;

    /**
     * 点击后行为地址
     */
    public String actionUrl;

    /**
     * 内容类型
     */
    public String contentType;

    /**
     * 服务端上报的数据
     */
    public String hrefUrl;
}
