/*
 * Caches a row's list item view in the row's tag to skip lookups.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;

final  class NotificationItemViewHolder {
    AUSingleTitleListItem itemView;
}
