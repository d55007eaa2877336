package com.alipay.mobile.framework.app.fragment;

import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * An app whose pages are fragments in the container view of its host activity. add, replace and
 * remove commit at once; a fragment the app shows gets the app as its fragment application.
 */
public abstract class FragmentApplication extends ActivityApplication {
    public FragmentActivity mHostActivity;

    public FragmentApplication(FragmentActivity hostActivity) {
        this.mHostActivity = hostActivity;
    }

    /** The id of the view in the host activity that holds the fragments. */
    public abstract int getFragmentContainerId();

    public void add(BaseFragment fragment) {
        fragment.mFragmentApplication = this;
        mHostActivity.getSupportFragmentManager().beginTransaction()
                .add(getFragmentContainerId(), fragment).commitAllowingStateLoss();
    }

    public void replace(BaseFragment fragment) {
        fragment.mFragmentApplication = this;
        mHostActivity.getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment).commitAllowingStateLoss();
    }

    public void remove(BaseFragment fragment) {
        mHostActivity.getSupportFragmentManager().beginTransaction()
                .remove(fragment).commitAllowingStateLoss();
    }
}
