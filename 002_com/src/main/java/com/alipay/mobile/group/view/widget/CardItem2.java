package com.alipay.mobile.group.view.widget;

/**
 * One circle of the profile card: its logo, title and the schema it opens. The "more" entry has
 * isMore set and empty logo and title.
 */
final class CardItem2 {
    final MyJoinedCardView owner;
    String schema;
    String logoUrl;
    String title;
    boolean isMore;

    CardItem2(MyJoinedCardView owner) {
        this.owner = owner;
    }
}
