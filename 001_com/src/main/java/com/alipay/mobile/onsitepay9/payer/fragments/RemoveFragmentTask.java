/*
 * Removes the fragment from its fragment application, but only while the fragment's stored
 * activity field is non-null and not finishing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class RemoveFragmentTask implements Runnable {
    final SendSoundLiteFragment fragment;

    RemoveFragmentTask(SendSoundLiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.activity != null && !this.fragment.activity.isFinishing()) {
            this.fragment.getFragmentApplication().remove(this.fragment);
        }
    }
}
