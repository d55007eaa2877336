package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import com.alipay.mobile.personalbase.share.ui.Ui;

/**
 * 店铺点评卡片: m is the remark text, score the extend data of the share.
 */
public class ShopRemarkInfo extends CommonMediaInfo {
    private String bizImage; // 店铺图片
    private String title; // 标题
    private String midTitle; // 副标题
    private String m; // 点评内容
    private String score; // 评分
    private Ui ui; // 发送方ui

    public String getBizImage() {
        return bizImage;
    }

    public void setBizImage(String bizImage) {
        this.bizImage = bizImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMidTitle() {
        return midTitle;
    }

    public void setMidTitle(String midTitle) {
        this.midTitle = midTitle;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Ui getUi() {
        return ui;
    }

    public void setUi(Ui ui) {
        this.ui = ui;
    }
}
