package com.alipay.mobile.socialcardwidget.businesscard.cardview;

/**
 * One recommended friend of a SocialFriendsRecommend card. bindData fills it from the card's
 * "recommendUsers" entries; RecommendFriendAdapter and its click listeners read it (relation 0
 * add, 1 request sent, 2 chat, 3 request failed).
 */
final class FriendUser {
    String userId;
    String gender;
    String nickName;
    String headImg;
    String alipayAccount;
    int mutualFriendNum;
    String realNameStatus;
    int relation;
    String phoneName;
    String remark;
    String bizId;
}
