package com.alipay.android.phone.home.util;

import android.view.View;

/**
 * Callback interface for AsyncLayoutInflater.
 */
public interface AsyncLayoutInflater$OnInflateFinishedListener {
    /**
     * Called after the inflate request has completed.
     *
     * @param view        The newly inflated view. The view has no parent.
     */
    void onInflateFinished(View view);
}
