package com.alipay.mobile.socialcardwidget.businesscard.cardview;

/**
 * One entry of a HorizontalSubList card. HorizontalSubList fills it from the card's item array
 * (type 0 biz009, 1 biz016, 2 biz017, 3 biz018, 4 biz021); HorizontalCardAdapter and its click
 * listeners read it.
 */
final class CardItem2 {
    String action;
    String bottomAction;
    String contentId;
    String contentType;
    String contentSource;
    String dtLogMonitor;
    String bizLogMonitor;
    String img;
    String title;
    String subDesc;
    String detailDesc;
    String desc;
    String imgTitle;
    String imgDesc;
    int type;
}
