package com.alipay.android.phone.home.appgroup;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Receives item add, change and remove events by adapter position.
 */
interface ItemChangeListener {
    // Always String.class; only keeps a reference to ClassVerifier.
    Class VERIFY_CLASS = Boolean.TRUE?String.class:ClassVerifier.class;

    void onItemAdded(int position, boolean animate);

    void onItemChanged(int position);

    void onItemRemoved(int position, boolean animate);
}
