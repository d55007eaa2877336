/*
 * Passes the account list given at construction to the fragment's copyStrangerToAccountDao, on
 * whichever thread runs this runnable.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import java.util.List;

final class SingleCombinedCopyStrangerRunnable implements Runnable {
    final List accounts;
    final SingleCombinedSelectFragment fragment;

    SingleCombinedCopyStrangerRunnable(SingleCombinedSelectFragment singleCombinedSelectFragment, List list) {
        this.fragment = singleCombinedSelectFragment;
        this.accounts = list;
    }

    public final void run() {
        this.fragment.copyStrangerToAccountDao(this.accounts);
    }
}
