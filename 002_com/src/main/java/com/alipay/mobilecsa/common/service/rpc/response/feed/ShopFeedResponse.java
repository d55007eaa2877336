/*
 * Returns a page of shop feeds with offset, size, last feed id and next-page flag, plus strings
 * for the recommendation A/B result and whole-city use.
 */
package com.alipay.mobilecsa.common.service.rpc.response.feed;

import java.io.Serializable;
import java.util.List;

public class ShopFeedResponse extends BaseShopFeedResponse implements Serializable {
    public List feeds;
    public int pageOffset;
    public int pageSize;
    public String lastFeedId;
    public boolean hasNextPage;

    public String recommAlgoriABTestMark;// 推荐算法AB测结果
    public String useWholeCity;// 是否使用全市
}
