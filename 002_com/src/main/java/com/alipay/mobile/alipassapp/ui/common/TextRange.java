/*
 * Holds a piece of text together with its start and end offsets.
 */
package com.alipay.mobile.alipassapp.ui.common;

final class TextRange {
    int end;
    int start;
    String text;

    public TextRange(String text2, int start2, int end2) {
        this.text = text2;
        this.start = start2;
        this.end = end2;
    }
}
