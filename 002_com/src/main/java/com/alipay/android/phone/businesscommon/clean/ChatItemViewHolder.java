/*
 * Holds the views of one chat list row; they are looked up once at inflation and then reused
 * through the row's tag.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ChatItemViewHolder {
    TextView spaceText;
    TextView nameText;
    ImageView avatar;
    CheckBox checkBox;
    LinearLayout itemLayout;
    RelativeLayout checkBoxParent;
}
