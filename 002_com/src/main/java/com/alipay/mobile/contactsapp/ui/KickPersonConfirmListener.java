/*
 * Confirm-button handler for the kick dialog opened by KickPersonClickListener. It reaches the
 * fragment through that click listener's adapter.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class KickPersonConfirmListener implements OnClickListener {
    final KickPersonClickListener clickHandler;

    KickPersonConfirmListener(KickPersonClickListener kickpersonclicklistener) {
        clickHandler = kickpersonclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        ((BaseFragmentActivity) clickHandler.adapter.fragment.getActivity()).showProgressDialog(clickHandler.adapter.fragment.getString(R.string.kicking_out));
        // The account is looked up again by the stored position when the user confirms, so
        // userList must still hold that row. The progress dialog is already showing before
        // confirmKickPersonOut starts.
        clickHandler.adapter.fragment.confirmKickPersonOut((ContactAccount) (clickHandler.adapter.fragment).userList.get(clickHandler.position), clickHandler.position);
    }
}
