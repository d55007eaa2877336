/*
 * Carries one page of collected-shop feeds as a raw list, with offset, size, a next-page flag and
 * the last item's id.
 */
package com.alipay.mobilecsa.common.service.rpc.response.feed;

import java.io.Serializable;
import java.util.List;

public class CollectShopFeedListResponse extends BaseShopFeedResponse implements Serializable{
    public List feeds;
    public int feedMark;

    public int pageOffset;
    public int pageSize;
    public boolean hasNextPage;
    public String lastId;
}
