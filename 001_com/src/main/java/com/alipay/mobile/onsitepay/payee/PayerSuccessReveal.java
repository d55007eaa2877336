/*
 * Packs a payer's id and name into a task that, when run, hides the success marker, shows the head
 * view with the payer's icon and shortened name, and replays the view's layout animation.
 */
package com.alipay.mobile.onsitepay.payee;

import com.alipay.android.hackbyte.ClassVerifier;

final class PayerSuccessReveal implements Runnable {
    final String payerId;
    final String payerName;
    final FacePayeeHead headView;

    PayerSuccessReveal(FacePayeeHead headView, String userId, String userName) {
        this.headView = headView;
        this.payerId = userId;
        this.payerName = userName;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        FacePayeeHead.access$000(this.headView, this.payerId);
        // Visibility 4 is View.INVISIBLE, which hides the marker but keeps its space; the 0 below
        // is View.VISIBLE.
        this.headView.payer_pay_success.setVisibility(4);
        this.headView.setVisibility(0);
        this.headView.payer_icon.setVisibility(0);
        // Names longer than four characters are cut to their first four plus an ellipsis, so
        // "abcdefg" becomes "abcd...". Null and shorter names pass through unchanged.
        if (this.payerName == null || this.payerName.length() <= 4) {
            this.headView.payer_account_name.setText(this.payerName);
        } else {
            this.headView.payer_account_name.setText(this.payerName.substring(0, 4) + "...");
        }
        // Resetting first rewinds the animation, so a later run plays it again from the start.
        this.headView.getLayoutAnimation().getAnimation().reset();
        this.headView.startAnimation(this.headView.getLayoutAnimation().getAnimation());
    }
}
