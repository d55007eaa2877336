package com.alipay.secuprod.biz.service.gw.cnspush.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 分享链接响应参数
 *
 */
public class PSharingUrlResult extends CommonResult implements Serializable {

    /**
     * 分享链接
     */
    public String url;
}
