/*
 * Serializable holder of one friend's comment on a shop, with the shop's rating and tags; the List
 * fields are raw.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class FriendEatInfo extends ToString implements Serializable {
    public boolean anonymous;
    public String commentId;
    public List commentImgs;
    public String commentNickName;
    public int commentScore;
    public String commentTime;
    public String commentUserId;
    public String commentUserImg;
    /**
     * Primitive booleans start false, and numeric fields such as recommendCount and shopAverScore
     * start at 0.
     */
    public boolean fromFriend;
    public String headShopName;
    public String logo;
    public String perPay;
    public int recommendCount;
    public double shopAverScore;
    public String shopId;
    public String shopName;
    public List tags;
}
