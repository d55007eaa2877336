package com.alipay.mobile.socialcardwidget.richtext;

/**
 * Marks where an alipay:rarrow tag opened, with the link its arrow leads to.
 */
final class RarrowTag {
    final String link;

    RarrowTag(String link) {
        this.link = link;
    }
}
