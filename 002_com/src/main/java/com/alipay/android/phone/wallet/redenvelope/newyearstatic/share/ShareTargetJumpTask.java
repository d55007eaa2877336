/*
 * Runnable that is posted on the UI thread after a successful share. It closes the activity, then
 * opens a follow-up screen picked by the share target's type.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.share;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

final class ShareTargetJumpTask implements Runnable {
    final Activity activity;
    final ShareTarget target;

    ShareTargetJumpTask(Activity activity, ShareTarget shareTarget) {
        this.activity = activity;
        this.target = shareTarget;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        // The activity is finished first for every target type, so types that match no case simply
        // close the screen.
        this.activity.finish();
        // The login id stays empty unless a type 1 target carries a contact account; type 2 always
        // sends an empty one.
        String str = "";
        switch (this.target.getTargetType()) {
            case 1:
                if (this.target.getContactAccount() != null) {
                    str = this.target.getContactAccount().getLoginId();
                }
                SampleShareCallback.openChat(String.valueOf(this.target.getTargetType()), this.target.getTargetId(), str);
                return;
            case 2:
                SampleShareCallback.openChat(String.valueOf(this.target.getTargetType()), this.target.getTargetId(), str);
                return;
            case 11:
                SampleShareCallback.openScheme("alipays://platformapi/startapp?appId=20000292&actionType=list");
                return;
            // For type 12, the target id is appended as groupId, so a null id becomes the text
            // null in the URI.
            case 12:
                SampleShareCallback.openScheme("alipays://platformapi/startApp?appId=20000943&path=homepage&sourceId=redenvelope&groupId=" + this.target.getTargetId());
                return;
            default:
                return;
        }
    }
}
