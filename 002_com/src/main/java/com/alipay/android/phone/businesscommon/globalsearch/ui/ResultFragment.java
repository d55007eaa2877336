package com.alipay.android.phone.businesscommon.globalsearch.ui;

/**
 * The result page of the older search screen, which the screen puts into R.id.fragment. It holds
 * nothing, so release() has nothing to drop.
 */
public class ResultFragment extends SearchFragment {

    @Override
    public void release() {
    }
}
