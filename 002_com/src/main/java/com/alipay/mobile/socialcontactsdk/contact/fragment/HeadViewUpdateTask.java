package com.alipay.mobile.socialcontactsdk.contact.fragment;

import java.util.List;

/**
 * update the HeadViews
 */
final class HeadViewUpdateTask implements Runnable {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment_ fragment;
    /**
     * a List which contains the data of the HeadView
     */
    final List headList;

    /**
     * HeadViewUpdateTask constructor
     * @param fragment
     * @param headList
     */
    HeadViewUpdateTask(ContactListMainPageFragment_ fragment, List headList) {
        this.fragment = fragment;
        this.headList = headList;
    }

    @Override
    public final void run() {
        ContactListMainPageFragment_ fragment = this.fragment;
        // Skips the update when the fragment has no activity, its activity is finishing, or it is
        // detached, since its views may already be gone.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached()) {
            ContactListMainPageFragment_.superShowHeadView(fragment, this.headList);
        }
    }
}
