/*
 * Bean for a goods card whose accessors come in alias pairs over three fields: getI/getImage share
 * imageUrl, getM/getOriginPrice share originPriceText, and getMidTitle/getPrice share midTitle.
 * Writing through either name of a pair changes what both getters of that pair return.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import com.alipay.mobile.personalbase.share.ui.Ui;

public class TaobaoGoodsMediaInfo extends CommonMediaInfo {
    private String   desc;              // 标题
    private String   imageUrl;          // 头图URL
    private String   originPriceText;   // 原价
    private String   midTitle;          // 主价格
    private Ui       ui;                // 发送方ui

    public String getDesc() {
        return desc;
    }

    public String getI() {
        return imageUrl;
    }

    public String getImage() {
        return imageUrl;
    }

    public String getM() {
        return originPriceText;
    }

    public String getMidTitle() {
        return midTitle;
    }

    public String getOriginPrice() {
        return originPriceText;
    }

    public String getPrice() {
        return midTitle;
    }

    public String getTitle() {
        return title;
    }

    public Ui getUi() {
        return ui;
    }

    /**
     * 1级标题
     */
    public String tag1;
    /**
     * 2级标题
     */
    public String tag2;

    private String title;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * setI and setImage both write imageUrl, so if both are called the later call wins.
     */
    public void setI(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImage(String image) {
        this.imageUrl = image;
    }

    /**
     * setM and setOriginPrice write the same originPriceText, and setMidTitle and setPrice
     * likewise both write midTitle.
     */
    public void setM(String originPriceText) {
        this.originPriceText = originPriceText;
    }

    public void setMidTitle(String midTitle) {
        this.midTitle = midTitle;
    }

    public void setOriginPrice(String originPrice) {
        this.originPriceText = originPrice;
    }

    public void setPrice(String price) {
        this.midTitle = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUi(Ui ui) {
        this.ui = ui;
    }
}
