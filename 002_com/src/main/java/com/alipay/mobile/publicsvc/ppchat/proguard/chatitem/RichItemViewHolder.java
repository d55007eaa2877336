/*
 * Plain holder of view references for a rich message row, with no behaviour of its own.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.pubsvc.ui.widget.RichTitleLineView;

/**
 * Every field is public and null until something assigns it; nothing in this class fills them.
 */
final class RichItemViewHolder extends ChatTimeHolder {
    public View bodyView;
    public TextView contentText;
    public View extraView;
    public TextView amountText;
    public APImageView iconView;
    public APImageView badgeIcon;
    public LinearLayout bodyLayout;
    public View footerView;
    public View leftDivider;
    public RichTitleLineView titleLine;
    public APImageView actionIcon;
    public TextView titleText;
    public TextView timeText;
}
