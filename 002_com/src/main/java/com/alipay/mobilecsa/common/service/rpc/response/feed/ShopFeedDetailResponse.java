/*
 * Carries one feed's detail plus a comment icon flag, and inherits the shop feed base's two
 * strings.
 */
package com.alipay.mobilecsa.common.service.rpc.response.feed;

import com.alipay.mobilecsa.common.service.rpc.model.feed.FeedInfoDetail;

import java.io.Serializable;

public class ShopFeedDetailResponse extends BaseShopFeedResponse implements Serializable {
    public FeedInfoDetail detail;
    public boolean commentIcon;
}
