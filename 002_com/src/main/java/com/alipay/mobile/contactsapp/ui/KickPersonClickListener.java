/*
 * Click handler for a row's kick-out button in KickPeopleAdapter. It holds the row position
 * captured at bind time.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;

final class KickPersonClickListener implements OnClickListener {
    final KickPeopleAdapter adapter;
    final int position;

    KickPersonClickListener(KickPeopleAdapter kickpeopleadapter, int i) {
        adapter = kickpeopleadapter;
        position = i;
    }

    /**
     * Builds a confirm alert whose message fills format_kick_person with the display name of
     * userList at position. The confirm button gets KickPersonConfirmListener, cancel gets no
     * listener, and both trailing flags are false.
     */
    public final void onClick(View view) {
        ((SocialBaseFragmentActivity) adapter.fragment.getActivity()).alert(null, String.format(adapter.fragment.getString(R.string.format_kick_person), new Object[]{
                ((ContactAccount) (adapter.fragment).userList.get(position)).getDisplayName()
        }), adapter.fragment.getString(R.string.confirm), new KickPersonConfirmListener(this), adapter.fragment.getString(R.string.cancel), null, Boolean.valueOf(false), Boolean.valueOf(false));
    }
}
