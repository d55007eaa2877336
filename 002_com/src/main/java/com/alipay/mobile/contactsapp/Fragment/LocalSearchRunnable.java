/*
 * Runs a local search on the add-friend search page, using the search box text as it is when the
 * task runs, not when it was created.
 */
package com.alipay.mobile.contactsapp.Fragment;

class LocalSearchRunnable implements Runnable {
    private final AddFriendSearchPage page;

    LocalSearchRunnable(AddFriendSearchPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.searchFromLocal(page.searchEditText.getText().toString());
    }
}
