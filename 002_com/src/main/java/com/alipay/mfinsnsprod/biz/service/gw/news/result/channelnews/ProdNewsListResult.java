/*
 * Result of a product news list query. It adds to the inherited paging fields a recommend-paging
 * flag, a refresh flag, a pinned item, a latest flag, the item list and an optional extra card.
 * All of these are public and set directly.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.result.channelnews;

import com.alipay.mfinsnsprod.biz.service.gw.news.model.ProdExtraCardInfo;
import com.alipay.mfinsnsprod.biz.service.gw.news.model.ProdNewsItem;
import com.alipay.mfinsnsprod.biz.service.gw.news.result.BaseQueryResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询资讯类产品列表的返回结果
 */
public class ProdNewsListResult extends BaseQueryResult implements Serializable {

    public boolean lastFlagFromRecommend;      // 是否是冷门推荐翻页的flag
    public boolean needRefresh;                // 是否需要客户端刷新
    public ProdNewsItem topNews;               // 置顶资讯
    public String latestFlag;                  // 最新的flag
    /**
     * Initialized empty, so it is non-null until reassigned; the pinned item lives in topNews, its
     * own field.
     */
    public List<ProdNewsItem> itemList = new ArrayList<ProdNewsItem>();
    public ProdExtraCardInfo extraCardInfo;    //  副卡内容，用于信息类产品在资讯流中插入服务窗消息卡片
}
