package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * monitor view click action
 */
final class ViewClickListener implements OnClickListener {
    /**
     * the View
     */
    final View view;
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * ViewClickListener constructor
     * @param fragment
     * @param view
     */
    ViewClickListener(ContactListMainPageFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Passes the view captured at construction, not the clicked v, so onAppItemClick always
        // gets the view this listener was built for.
        this.fragment.onAppItemClick(this.view);
    }
}
