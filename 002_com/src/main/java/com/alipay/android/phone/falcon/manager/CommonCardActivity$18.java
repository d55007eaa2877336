/*
 * Runnable that goes back from showing a result to capturing. It shows the take-picture button and
 * mImageButton1, clears isInShowResult, restores the start tip and starts the next turn.
 */
package com.alipay.android.phone.falcon.manager;

class CommonCardActivity$18 implements Runnable {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$18(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void run() {
        this.commonCardActivity.mTakepicButton.setVisibility(0);
        this.commonCardActivity.isInShowResult = false;
        this.commonCardActivity.showIdcardStartTip();
        this.commonCardActivity.startNextTurn();
        this.commonCardActivity.mImageButton1.setVisibility(0);
    }
}
