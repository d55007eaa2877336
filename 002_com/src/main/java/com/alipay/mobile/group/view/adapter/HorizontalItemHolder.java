/*
 * Holds the container, circular avatar and name views of one WallHorizontalAdapter item, plus the
 * adapter passed in at construction; it has no behavior.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Holder for an item of WallHorizontalAdapter
 */
final class HorizontalItemHolder {
    final WallHorizontalAdapter adapter;
    APRelativeLayout container;
    AUCircleImageView avatar;
    APTextView name;

    HorizontalItemHolder(WallHorizontalAdapter adapter) {
        this.adapter = adapter;
    }
}
