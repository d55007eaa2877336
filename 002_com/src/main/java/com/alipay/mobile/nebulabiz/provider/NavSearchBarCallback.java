/*
 * Implements H5InputCallback for the navigation search bar by driving the search view's text field
 * and its clear and search buttons. Callers can lock the bar with disable(), move focus and
 * keyboard in or out, and read or replace the field's text.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;

import com.alipay.mobile.nebula.search.H5InputCallback;

final class NavSearchBarCallback implements H5InputCallback {
    final View searchBarView;
    final H5SearchViewImpl searchView;

    NavSearchBarCallback(H5SearchViewImpl h5SearchViewImpl, View view) {
        this.searchView = h5SearchViewImpl;
        this.searchBarView = view;
    }

    /**
     * Disables the field and both bar buttons together, which also makes focusInNavSearchBar() and
     * the clear click do nothing.
     */
    public final void disable() {
        this.searchView.editText.setEnabled(false);
        this.searchView.auSearchBar.getClearButton().setEnabled(false);
        this.searchView.auSearchBar.getSearchButton().setEnabled(false);
    }

    public final void enable() {
        this.searchView.editText.setEnabled(true);
        this.searchView.auSearchBar.getClearButton().setEnabled(true);
        this.searchView.auSearchBar.getSearchButton().setEnabled(true);
    }

    public final void focusInNavSearchBar() {
        // Focus is taken only when the bar is shown and the field is enabled,
        // so after disable() the keyboard never opens.
        if (this.searchBarView.getVisibility() == View.VISIBLE && this.searchView.editText.isEnabled()) {
            this.searchView.editText.setFocusableInTouchMode(true);
            this.searchView.editText.requestFocus();
            this.searchView.showKeyboard();
        }
    }

    /**
     * setFocusable(false) drops the current focus; setFocusableInTouchMode(true) then makes the
     * field focusable again, so a later tap can refocus it.
     */
    public final void focusOutNavSearchBar() {
        this.searchView.editText.setFocusable(false);
        this.searchView.editText.setFocusableInTouchMode(true);
        this.searchView.hideKeyboard();
    }

    public final String getNavSearchBarValue() {
        return this.searchView.editText.getText().toString();
    }

    /**
     * Replaces the whole text with the given value, without any check.
     */
    public final void setNavSearchBarValue(String url) {
        this.searchView.editText.setText(url);
    }
}
