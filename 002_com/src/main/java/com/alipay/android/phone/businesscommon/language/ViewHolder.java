/*
 * Caches one language row's name, checkmark, beta badge and clickable background views.
 */
package com.alipay.android.phone.businesscommon.language;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
    ImageView checkedView;
    ImageView betaView;
    TextView nameView;
    RelativeLayout background;
}
