package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.personalbase.util.SocialLoader;

import java.util.List;

/**
 * A loader which preloads the main page entries data and head view data in a background thread.
 */
final class ContactListLoader extends SocialLoader {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * ContactListLoader constructor
     * @param fragment
     */
    ContactListLoader(ContactListMainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object loadInBackground() {
        ContactListMainPageFragment fragment = this.fragment;
        // entryData is stored as a side effect before the head view data is loaded and returned.
        fragment.entryData = fragment.getSingleFriendLoader();
        return fragment.getContactListStageApps();
    }

    @Override
    public final void onFinish(Object obj) {
        List headViewDatas = (List) obj;
        // A null result shows nothing and leaves dataLoader set; only a loaded list clears the
        // fragment's reference to this loader.
        if (headViewDatas != null) {
            this.fragment.showHeadView(headViewDatas);
            this.fragment.dataLoader = null;
        }
    }

}
