package com.alipay.mobile.socialcardwidget.richtext;

/**
 * Marks where an alipay:lbs tag opened, with the link of the place.
 */
final class LocationTag {
    final String link;

    LocationTag(String link) {
        this.link = link;
    }
}
