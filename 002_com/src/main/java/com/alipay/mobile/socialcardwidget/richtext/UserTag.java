package com.alipay.mobile.socialcardwidget.richtext;

/**
 * Marks where an alipay:user tag opened, with the user it names and its link, until
 * AlipayTagHandler closes it.
 */
final class UserTag {
    final String userId;
    final String link;

    UserTag(String userId, String link) {
        this.userId = userId;
        this.link = link;
    }
}
