/*
 * Moves input focus on the add-friend search page into its search box and opens the soft keyboard
 * for it. It then sets the window to resize when the keyboard shows.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class FocusSearchBoxRunnable implements Runnable {
    private final AddFriendSearchPage page;

    FocusSearchBoxRunnable(AddFriendSearchPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        // Focus comes first so that the keyboard opened below is bound to the search box.
        page.searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) page.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(page.searchEditText, 0);
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window's layout to the space above the keyboard
        // instead of panning it.
        page.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
