/*
 * Holds one card in the preview area, with its display fields (name, merchant, colour, background
 * image), open and bind links, and jump target. It also carries two benefit lists. Both lists are
 * raw List, so their element type is not fixed here and is left to whatever fills them.
 */
package com.alipay.kabaoprod.biz.mwallet.card.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class CardPreviewModel extends ToString implements Serializable {


    /**
     * 权益列表
     */
    public List commonBenefits;

    /**
     * 立即开通url
     */
    public String openCardUrl;

    /**
     * '绑定卡url'
     */
    public String bindCardUrl;

    /**
     * 卡片类型
     */
    public String cardType;

    /**
     * 背景色
     */
    public String backgroundColor;

    /**
     * 背景图片地址
     */
    public String backgroundPng;

    /**
     * 商户名称
     */
    public String merchantName;

    /**
     * 权益卡名称
     */
    public String cardName;

    /**
     * 跳转tid
     */
    public String tid;

    /**
     * 公共权益列表
     */
    public List commonPrivilegeList;

    /**
     * 跳转action
     */
    public String action;

    public String passFrom;
}
