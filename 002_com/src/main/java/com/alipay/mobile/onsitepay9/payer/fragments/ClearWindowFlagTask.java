/*
 * Runnable that clears window flag 8192 from the activity held by a FragmentAdapter.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class ClearWindowFlagTask implements Runnable {
    final FragmentAdapter adapter;

    ClearWindowFlagTask(FragmentAdapter fragmentAdapter) {
        this.adapter = fragmentAdapter;
    }

    public final void run() {
        // The flag is cleared only when getWindow returns a window; a null window makes the task
        // do nothing.
        if (this.adapter.activity.getWindow() != null) {
            this.adapter.activity.getWindow().clearFlags(8192);
        }
    }
}
