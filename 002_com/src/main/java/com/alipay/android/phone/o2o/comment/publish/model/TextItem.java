/*
 * Pairs a piece of text with a link URL in public fields that either side may change.
 */
package com.alipay.android.phone.o2o.comment.publish.model;

public class TextItem {
    public String content;
    public String hrefUrl;

    public TextItem(String content, String hrefUrl) {
        this.content = content;
        this.hrefUrl = hrefUrl;
    }
}
