/*
 * Caches one chat row's child views in its tag, so getView avoids repeating findViewById lookups
 * on recycled rows.
 */
package com.alipay.android.phone.businesscommon.fontsize;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
    public ImageView avatarView;
    public TextView timeView;
    public TextView nameView;
    public TextView contentView;
    public boolean isLeft = true;
    public RelativeLayout timeLayout;
}
