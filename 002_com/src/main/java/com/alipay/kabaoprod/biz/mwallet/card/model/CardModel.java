/*
 * Holds one card in a card list with public fields for the logo, merchant texts, jump tid and
 * action, card type, partner id and background colour. It inherits from the shared ToString base.
 */
package com.alipay.kabaoprod.biz.mwallet.card.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

public class CardModel extends ToString implements Serializable {

    public String logo;

    /**
     * 商户名称
     */
    public String logoText;

    /**
     * 商户名称
     */
    public String secondLogoText;

    /**
     * 跳转tid
     */
    public String tid;

    /**
     * 跳转Action
     */
    public String action;

    /**
     * 权益卡类型
     */
    public String cardType;

    /**
     * 合作商ID
     */
    public String partnerId;

    /**
     * 背景色
     */
    public String backgroundColor;
}
