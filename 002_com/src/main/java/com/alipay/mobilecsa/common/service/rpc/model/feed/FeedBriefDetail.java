/*
 * Serializable brief view of a shop feed post. It holds shop and feed ids, title, type, cuisine,
 * pictures, text, shop name and logo, creation date and like count with its unit text.
 */
package com.alipay.mobilecsa.common.service.rpc.model.feed;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 动态图文详情
 *
 */
public class FeedBriefDetail extends ToString implements Serializable {
    public String                 shopId;        // 店铺id
    public String                 feedId;        // 动态id
    public String                 feedTitle;     // 动态标题
    public String                 feedType;      // 动态类型 图文, 视频
    public String                 cuisine;       // 菜系 比如鲁菜 川菜等
    public List                   feedPictures;  // 动态图文
    public String                 feedContent;   // 动态文本
    public String                 shopName;      // 店铺名称
    public String                 shopLogo;      // 店铺图标
    /**
     * The date is kept as month-day text, not as a Date object.
     */
    public String                 feedGmtCreate; // 动态发布时间：MM-dd
    /**
     * The count is a String, not a number.
     */
    public String                 feedPrizeCount; // 动态喜欢数
    public String                 feedPrizeCountUnit; // 喜欢的文案描述
}
