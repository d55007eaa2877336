package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import com.alipay.mobile.personalbase.share.ui.Ui;

/**
 * 基金卡片.
 */
public class FundMediaInfo extends CommonMediaInfo {
    private String image; // 图片URL
    private String tag; // 标签
    private String title; // 基金名称
    private String code; // 基金代码
    private String price; // 净值
    private Long time; // 时间
    private String tip1;
    private String tip2;
    private String dayIncrease; // 日涨幅
    private String weekIncrease; // 周涨幅
    private Ui ui; // 发送方ui

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTip1() {
        return tip1;
    }

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    public String getTip2() {
        return tip2;
    }

    public void setTip2(String tip2) {
        this.tip2 = tip2;
    }

    public String getDayIncrease() {
        return dayIncrease;
    }

    public void setDayIncrease(String dayIncrease) {
        this.dayIncrease = dayIncrease;
    }

    public String getWeekIncrease() {
        return weekIncrease;
    }

    public void setWeekIncrease(String weekIncrease) {
        this.weekIncrease = weekIncrease;
    }

    public Ui getUi() {
        return ui;
    }

    public void setUi(Ui ui) {
        this.ui = ui;
    }
}
