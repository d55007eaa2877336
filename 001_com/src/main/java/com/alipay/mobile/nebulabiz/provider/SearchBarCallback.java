/*
 * Lets the H5 layer drive the navigation search bar. It moves focus and the keyboard in and out of
 * the search view's edit text, reads and sets that text, and enables or disables the edit text
 * together with the bar's clear and search buttons.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;

import com.alipay.mobile.nebula.search.H5InputCallback;

final class SearchBarCallback implements H5InputCallback {
    final H5SearchViewImpl searchView;
    final View searchBarView;

    SearchBarCallback(H5SearchViewImpl h5SearchViewImpl, View view) {
        this.searchView = h5SearchViewImpl;
        this.searchBarView = view;
    }

    @Override
    public final void focusInNavSearchBar() {
        // Focus is taken only when the bar is visible and the edit text is enabled, so a hidden or
        // disabled bar never brings up the keyboard.
        if (this.searchBarView.getVisibility() == View.VISIBLE && this.searchView.editText.isEnabled()) {
            this.searchView.editText.setFocusableInTouchMode(true);
            this.searchView.editText.requestFocus();
            this.searchView.showKeyboard();
        }
    }

    @Override
    public final void focusOutNavSearchBar() {
        // Turning focusability off first takes focus away from the edit text; touch focus is then
        // turned back on so the field can be focused again later.
        this.searchView.editText.setFocusable(false);
        this.searchView.editText.setFocusableInTouchMode(true);
        this.searchView.hideKeyboard();
    }

    @Override
    public final String getNavSearchBarValue() {
        return this.searchView.editText.getText().toString();
    }

    @Override
    public final void setNavSearchBarValue(String str) {
        this.searchView.editText.setText(str);
    }

    @Override
    public final void disable() {
        // Disabling the edit text also blocks focusNavSearchBar, which checks isEnabled before
        // taking focus.
        this.searchView.editText.setEnabled(false);
        this.searchView.auSearchBar.getClearButton().setEnabled(false);
        this.searchView.auSearchBar.getSearchButton().setEnabled(false);
    }

    @Override
    public final void enable() {
        this.searchView.editText.setEnabled(true);
        this.searchView.auSearchBar.getClearButton().setEnabled(true);
        this.searchView.auSearchBar.getSearchButton().setEnabled(true);
    }
}
