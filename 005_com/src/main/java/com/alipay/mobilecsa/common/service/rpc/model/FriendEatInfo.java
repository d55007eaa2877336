/*
 * Serializable record that pairs a brand's shop summary (name, double average score, tags, price
 * text, logo) with one comment on that shop, so a single object can render both. It extends the
 * empty ToString base, which adds no behaviour. Primitive fields such as commentScore and
 * recommendCount read 0 when unset.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class FriendEatInfo extends ToString implements Serializable{
     /** 此品牌下好友评论的分店id */
     public String shopId;
    
     /** 此品牌的均分 4.00 */
     public double shopAverScore;
    
     /** 头图名字 String 品牌名 黄焖鸡米饭 */
     public String shopName;

     /** 标签 */
     public List<String> tags;

     /** 头像之前的店铺名字 */
     public String headShopName;

     /** 头像的价格 */
     public String perPay;

     /** 头像的logo地址 */
     public String logo;

     /** 好友评论的店铺内评论的评论id */
     public String commentId;

     /** 发表评论用户的展示名 */
     public String commentNickName;

     /** 发表评论的用户id */
     public String commentUserId;

     /** 发表评论的用户头像地址 */
     public String commentUserImg;

     /** 发表时的评分:1,2,3,4,5 */
     public int commentScore;

     /** 评论的推荐数 */
     public int recommendCount;

     /** 评论发表时间:2000-01-01 12:00:00 */
     public String commentTime;

     /** 用户评论的图片 */
     public List<String> commentImgs;

     /** 是否匿名 */
     public boolean anonymous;

     /**
      * Primitive flag, so it reads false unless the sender sets it, and no separate unknown state
      * exists.
      */
     public boolean fromFriend; 
}
