/*
 * Mutable display data for one voucher: images, colours, status, ids, marketing links and share
 * details, with several untyped lists.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model;

import java.util.List;

public class VoucherInfoNew {

    public String        logo;
    public String        icon;
    //卡券自定义状态描述
    public List          statusTagList;
    public String        backgroundColor;

    public String        logoText;
    public String        secondLogoText;
    public List          operationList;

    public List          auxiliaryInfoList;

    public ButtonInfo    buttonInfo;

    //平台卡券id
    public String        templateId;
    public String        passId;
    public String        status;

    public String        voucherImg;
    //主图高宽比
    public double        voucherImgRatio = 0D;
    public String        brandName;
    //营销信息
    public LinkInfo      bannerInfo;
    public List          menuItemInfoList;

    //卡券分享串
    public String        shareInfo;
    public SecondOperation secondOperation;
    public String        presenterInfo;
    public String        useLimitDesc;
    //原价文案
    public String        originPriceText;
    /**
     * minusList and customInfoList are raw Lists too, with unchecked element types.
     */
    public List          minusList;

    public List          customInfoList;

    public String        shareUserId;

}
