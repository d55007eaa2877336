/*
 * Serializable feed entry for a list view. It combines shop data (logo, name, rank, score,
 * distance) with feed data: id, title, link, type, and view, reply and like counts with their
 * units and icons, plus pictures, items and content. Counts and scores are strings ready for
 * display; only gmtPublish is a Date.
 */
package com.alipay.mobilecsa.common.service.rpc.model.feed;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 首页动态列表展示
 *
 */
public class FeedInfoDetail extends ToString implements Serializable {
    public Date     gmtPublish; //发布时间
    public String   shopId;
    public String   brandLogo;                 // 品牌LOGO
    public String   busiName;                  // 店名
    public String   rank;                      // 排名
    public String   score;                     // 得分 4.92
    public String   distance;                  // 距离
    public String   feedId;                    // 动态id
    public String   feedTitle;                 // 动态标题
    public String   feedUrl;                   // 动态链接
    public String   feedType;                  // 动态类型
    public String   feedPV;                    // 动态阅读数:名人堂
    public String   feedPVUnit;                // 动态阅读数单位:1次
    public String   feedPVIcon;                // 动态阅读数图标
    public String   feedReplyCount;            // 动态回复数:
    public String   feedPrizeCount;            // 动态喜欢数；535
    public String   feedPrizeCountUnit;        // 动态喜欢数单位:次打赏
    public String   feedPrizedIcon;            // 图标
    public String   feedPrizeIcon;        // 图标
    public boolean isFeedPrize;               // 操作提示
    /**
     * Raw List fields, so element types are unchecked at compile time.
     */
    public List     feedPictures;
    public List     items;
    public String   shopName;
    public String   shopLogo;
    public String   cuisine;

    public String   url;
    public String   feedContent;

}
