/*
 * Plain record of one account's last visit time and whether it appears in the frequently used
 * list. The no-arg constructor leaves the fields at null, 0 and false.
 */
package com.alipay.mobile.chatsdk.api;

public class FrequentlyItemModel {
    public String publicId; // 对应的生活号id
    public long lastVisitTime; // 访问时间戳
    public boolean showInFrequently; // 是否展示在常用中

    public FrequentlyItemModel() {

    }

    public FrequentlyItemModel(String publicId, long lastVisitTime, boolean showInFrequently) {
        this.publicId = publicId;
        this.lastVisitTime = lastVisitTime;
        this.showInFrequently = showInFrequently;
    }
}
