/*
 * Per-row cache of the avatar and name views and of the position last bound, which the click
 * listener reads from the row's tag.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class ViewHolder {

    // 头像
    APImageView avatar;

    // 名称
    APTextView name;

    // 位置信息
    int position;
}
