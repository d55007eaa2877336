/*
 * Holds the view references for one chat row, adding an avatar, bubble and content containers, a
 * second time label and a status view to the inherited time holder.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APImageView;

final class ChatItemViewHolder extends ChatTimeHolder {
    public APImageView avatarView;
    public LinearLayout bubbleLayout;
    public LinearLayout contentLayout;
    public TextView timeView2;
    public View statusView;
}
