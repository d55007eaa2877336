package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金大事件
 */
public class FundBigEventNotice extends ToString implements Serializable {

    /** 大事件通知内容 */
    public String             content;

    /** 跳转链接 */
    public String             actionUrl;

}
