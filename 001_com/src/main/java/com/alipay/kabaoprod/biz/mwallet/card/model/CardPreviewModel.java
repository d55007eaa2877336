/*
 * Serializable public-field holder for one card preview: the card's name and type, merchant, bind
 * and open URLs, background image and color, and two string lists of privileges and benefits.
 */
package com.alipay.kabaoprod.biz.mwallet.card.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Card commonPrivileges
 */
public class CardPreviewModel extends ToString implements Serializable {
    /** 券批次ID */
    public String tid;

    public String cardName;
    public String cardType;
    public String merchantName;
    public String bindCardUrl;
    public String openCardUrl;

    public String backgroundPng;

    public String backgroundColor;

    public String action;

    public String passFrom;

    /** 券面卡包特权和权益 */
    public List<String> commonPrivilegeList;

    /** 券面常用权益 */
    public List<String> commonBenefits;

}
