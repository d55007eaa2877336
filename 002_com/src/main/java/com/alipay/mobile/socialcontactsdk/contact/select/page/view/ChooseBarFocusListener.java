/*
 * Hides the soft keyboard when the chooser bar's search input loses focus, and only while the
 * holder's activity exists and is not finishing; focus changes on other views, or gaining focus,
 * are ignored.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class ChooseBarFocusListener implements OnFocusChangeListener {
    final ChooseBarViewHolder holder;

    ChooseBarFocusListener(ChooseBarViewHolder holder) {
        this.holder = holder;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (this.holder.searchInput == v && !hasFocus && this.holder.activity != null && !this.holder.activity.isFinishing()) {
            KeyBoardUtil.hideKeyBoard(this.holder.activity, this.holder.searchInput);
        }
    }
}
