/*
 * Runnable that refreshes the tip area. It picks the warn or info icon and a matching background
 * on mResultSurface from warnFlag, and shows wrongText once when wrongflag is set.
 */
package com.alipay.android.phone.falcon.manager;

import com.alipay.android.phone.mobilecommon.biometric.R;

class CommonCardActivity$15 implements Runnable {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$15(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void run() {
        if (this.commonCardActivity.warnFlag) {
            this.commonCardActivity.idcard_bio_image_tip.setImageResource(R.drawable.idcard_bio_warn);
            this.commonCardActivity.mResultSurface.changeBackground(160, 16475463);
        } else {
            this.commonCardActivity.idcard_bio_image_tip.setImageResource(R.drawable.idcard_bio_info);
            this.commonCardActivity.mResultSurface.changeBackground(160, -1610612736);
        }
        if (this.commonCardActivity.wrongflag) {
            this.commonCardActivity.card_bottom_tips1.setText(this.commonCardActivity.wrongText);
            // wrongflag is cleared after use, so a later run does not set the same text again.
            this.commonCardActivity.wrongflag = false;
        }
    }
}
