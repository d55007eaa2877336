package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * 分享授权请求
 * 
 *
 */
public class ShareAuthReq implements Serializable {

    /**
     * 平台
     * */
    public String             os;

    /**
     * 请求的APP
     * */
    public String             bundleId;

    /**
     * 请求的APP
     * */
    public String             packageName;

    /**
     * 签名串
     * */
    public String             androidSign;

    /**
     * appId
     * */
    public String             appId;

    /**
     * 跳转URL
     * */
    public String             link;

}
