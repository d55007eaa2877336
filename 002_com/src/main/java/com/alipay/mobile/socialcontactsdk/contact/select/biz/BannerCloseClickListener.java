/*
 * Hides the activity's empty-state text view when the banner's close control is clicked, then
 * refreshes the choose bar.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.view.View;
import android.view.View.OnClickListener;

final class BannerCloseClickListener implements OnClickListener {
    final ContactRelationActivity activity;

    BannerCloseClickListener(ContactRelationActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.emptyTextView.setVisibility(View.GONE);
        this.activity.chooseBarViewHolder.refresh();
    }
}
