/*
 * A base fragment that, on every start, asks its host activity to show it, provided the host
 * implements ActivityOpCallback. Each subclass must decide for itself whether to consume a back
 * press.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.socialcontactsdk.contact.ui.ActivityOpCallback;

public abstract class BackHandledFragment extends Fragment {
    protected boolean isCanPopup = false;
    public ActivityOpCallback mBackHandledInterface;
    protected ActivityOpCallback mOpCallback;

    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // If the activity does not implement the interface, mBackHandledInterface stays null and
        // onStart skips showFragment.
        if (activity instanceof ActivityOpCallback) {
            this.mBackHandledInterface = (ActivityOpCallback) activity;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.mBackHandledInterface != null) {
            this.mBackHandledInterface.showFragment(this);
        }
    }

    /**
     * This callback is kept apart from the host-activity callback, so the two may be different
     * objects.
     */
    public void setOpCallback(ActivityOpCallback opCallback) {
        this.mOpCallback = opCallback;
    }
}
