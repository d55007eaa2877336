/*
 * Starts a contact search for the search box's text as it reads when the runnable runs, so a
 * delayed post searches the latest input.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class SingleCombinedSearchRunnable implements Runnable {
    final SingleCombinedSelectFragment fragment;

    SingleCombinedSearchRunnable(SingleCombinedSelectFragment singleCombinedSelectFragment) {
        this.fragment = singleCombinedSelectFragment;
    }

    public final void run() {
        this.fragment.getContactSearched(this.fragment.searchEditText.getText().toString());
    }
}
