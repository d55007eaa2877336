/*
 * Holds one recommended item: full image and thumbnail links, a description, the reason for the
 * recommendation, and a price as text.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class O2oRecommendInfo implements Serializable {
   public String originImageUrl; // 原图url
    public String thumbnailUrl; //缩略图url
    public String extraInfo; // 推荐描述
    public String recommendDescription; // 推荐理由
    public String price; // 价格
}
