/*
 * Caches a channel row's list item view in the row's tag, so ChannelListAdapter.getView can skip
 * findViewById on recycled rows.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;

final class ChannelViewHolder {
    public AUSingleTitleListItem listItem ;

    ChannelViewHolder() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
