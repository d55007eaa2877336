package com.alipay.mobile.socialcardwidget.richtext;

/**
 * Marks where an alipay:at tag opened: the user, the link and the text put after the name.
 */
final class AtTag {
    final String userId;
    final String link;
    final String suffix;

    AtTag(String userId, String link, String suffix) {
        this.userId = userId;
        this.link = link;
        this.suffix = suffix == null ? "" : suffix;
    }
}
