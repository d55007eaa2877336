/*
 * Handles a pick in the dialog that lists the accounts matching a phone-book contact. In share
 * mode it builds a link message from the fragment's arguments and opens a share sheet aimed at the
 * picked account, leaving the finish to the share result handler. Otherwise it finishes the
 * fragment with the account at once and closes the dialog.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

import java.util.List;

final class PhoneBookShareSelectListener implements DialogInterface.OnClickListener {
    final List accounts;
    final PhoneBookSingleFragment outerFragment;

    PhoneBookShareSelectListener(PhoneBookSingleFragment phoneBookSingleFragment, List list) {
        this.outerFragment = phoneBookSingleFragment;
        this.accounts = list;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // The clicked index selects from the list given at construction, so that list must be in
        // the same order as the dialog items.
        ContactAccount account = (ContactAccount) this.accounts.get(which);
        if (this.outerFragment.shareDialog) {
            SocialMediaMessage socialMediaMessage = new SocialMediaMessage();
            LinkObject linkObject = new LinkObject();
            linkObject.linkThumbUrl = this.outerFragment.arguments.getString("imgUrl");
            linkObject.linkTitle = this.outerFragment.arguments.getString("shareTitle");
            linkObject.linkDesc = this.outerFragment.arguments.getString("content");
            socialMediaMessage.mediaObject = linkObject;
            Bundle bundle = new Bundle();
            ShareTarget shareTarget = new ShareTarget();
            shareTarget.setTargetLogo(account.headImageUrl);
            // The phone-book name is followed by the display name in brackets, e.g. Ann and ann01
            // give "Ann(ann01)".
            shareTarget.setTargetName(account.phoneName + "(" + account.getDisplayName() + ")");
            bundle.putSerializable("shareTarget", shareTarget);
            this.outerFragment.getShareService().showShareDialog(socialMediaMessage, bundle, new PhoneBookShareResultHandler(this, account, dialogInterface));
            return;
        }
        this.outerFragment.finishWithAccount(account);
        dialogInterface.dismiss();
    }
}
