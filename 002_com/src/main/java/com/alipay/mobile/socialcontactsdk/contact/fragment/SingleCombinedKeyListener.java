/*
 * Key listener that returns false for every key. No event is consumed, so the view's normal key
 * handling still runs.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.KeyEvent;
import android.view.View;

final class SingleCombinedKeyListener implements View.OnKeyListener {
    final SingleCombinedSelectFragment fragment;

    SingleCombinedKeyListener(SingleCombinedSelectFragment singleCombinedSelectFragment) {
        this.fragment = singleCombinedSelectFragment;
    }

    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return false;
    }
}
