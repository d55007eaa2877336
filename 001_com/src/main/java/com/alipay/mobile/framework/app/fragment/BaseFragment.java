package com.alipay.mobile.framework.app.fragment;

import android.support.v4.app.Fragment;

/**
 * A fragment shown by a FragmentApplication; the app sets itself here when it adds or replaces
 * the fragment.
 */
public class BaseFragment extends Fragment {
    protected FragmentApplication mFragmentApplication;

    public FragmentApplication getFragmentApplication() {
        return mFragmentApplication;
    }
}
