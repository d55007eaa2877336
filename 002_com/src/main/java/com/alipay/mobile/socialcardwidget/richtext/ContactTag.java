package com.alipay.mobile.socialcardwidget.richtext;

/**
 * Marks where an alipay:contact tag opened: its link and the user it names.
 */
final class ContactTag {
    final String link;
    final String userId;

    ContactTag(String link, String userId) {
        this.link = link;
        this.userId = userId;
    }
}
