/*
 * Plain holder of package-visible view references for one group box row: a badge, two image views,
 * three text views and a relative-layout container, with no behavior of its own.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

/**
 * Holder for a group box list item.
 */
public final class GroupBoxItemHolder {
    BadgeView badge;
    APImageView avatarView;
    APImageView stateIcon;
    APTextView nameView;
    APTextView timeView;
    APTextView messageView;
    APRelativeLayout container;
}
