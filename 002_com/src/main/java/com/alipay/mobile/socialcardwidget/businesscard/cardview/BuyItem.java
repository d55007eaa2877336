package com.alipay.mobile.socialcardwidget.businesscard.cardview;

/**
 * One entry of a BuyRecommend card: a common item, or the trailing "more" entry (isMore). bgColor
 * stays Integer.MAX_VALUE while no colour was given; the adapter then keeps the button's own
 * background.
 */
final class BuyItem {
    final BuyRecommend recommend;
    boolean isMore;
    int buttonStatus;
    String clickAction;
    String mainImg;
    String title;
    String lastUserId;
    String lastUserSceneName;
    String subTitle;
    String itemExt;
    String jumpTitle;
    String jumpAction;
    int bgColor = Integer.MAX_VALUE;

    BuyItem(BuyRecommend buyRecommend, byte b) {
        this.recommend = buyRecommend;
    }
}
