/*
 * Holds the text, icon and container views of one card option, plus the position it shows.
 */
package com.alipay.mobile.antui.basic;

import com.alipay.mobile.antui.iconfont.AUIconView;

final class CardOptionHolder {
    AUTextView textView;
    AUIconView iconView;
    AUView view;
    int position;

    private CardOptionHolder() {
    }

    CardOptionHolder(byte b) {
        this();
    }
}
