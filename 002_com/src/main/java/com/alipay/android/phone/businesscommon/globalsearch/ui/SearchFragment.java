package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.support.v4.app.Fragment;

/**
 * A page of the older search screen (CommonSearchActivity), which releases it when the screen is
 * destroyed.
 */
public abstract class SearchFragment extends Fragment {

    /** Drops what the page holds; the screen calls it once, from onDestroy. */
    public abstract void release();
}
