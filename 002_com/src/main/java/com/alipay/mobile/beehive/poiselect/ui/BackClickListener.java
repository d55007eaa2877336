/*
 * Handles a tap on the back control by hiding the soft keyboard for the search field and then
 * handing the press to the hosting activity.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APEditText;

final class BackClickListener implements View.OnClickListener {
    final PoiSearchFragment fragment;
    final APEditText searchText;

    BackClickListener(PoiSearchFragment fragment, APEditText searchText) {
        this.fragment = fragment;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before onBackPressed so it does not stay up after the screen
        // changes. Any exception from either call is absorbed here, for example when getActivity()
        // returns null after the fragment has detached.
        try {
            fragment.hideKeyboard(fragment.getActivity(), searchText);
            fragment.getActivity().onBackPressed();
        }catch (Exception e){

        }

    }
}
