package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 股票卡片.
 */
public class StockMediaInfo extends CommonMediaInfo {
    private String image; // 图片URL
    private String name; // 股票名称
    private String code; // 股票代码
    private String price; // 价格
    private String change; // 涨跌额
    private String percent; // 涨跌幅
    private Long time; // 时间
    private Integer status; // 状态

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
