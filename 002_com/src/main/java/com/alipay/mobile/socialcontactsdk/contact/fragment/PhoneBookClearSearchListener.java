/*
 * Clears the phone-book search field on click, first hiding the soft keyboard for that field in
 * the host activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class PhoneBookClearSearchListener implements View.OnClickListener {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookClearSearchListener(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void onClick(View v) {
        KeyBoardUtil.hideKeyBoard(this.outerFragment.hostActivity, this.outerFragment.searchEditText);
        this.outerFragment.searchEditText.setText("");
    }
}
