/*
 * Caches the icon and name views of one recycled concern row, stored as that row's tag.
 */
package com.alipay.android.phone.wallet.profileapp.profilecardview;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class ConcernViewHolder {
    APImageView icon;
    APTextView name;
}
