/*
 * UI-thread Runnable that resets the capture screen for a new attempt. It restarts the camera
 * preview, clears the preview image, resets mResponse and sets its input card side, then shows the
 * overlay for that side. In manual or pure-manual mode it only shows the take-picture button;
 * otherwise it restarts the timers and begins automatic scanning with startScan and startNextTurn.
 * It ends with switchPage(false).
 */
package com.alipay.android.phone.falcon.manager;

import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest;
class CommonCardActivity$14 implements Runnable {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$14(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void run() {
        if (!this.commonCardActivity.isNeedCardVerify) {
            // A visibility of 0 is View.VISIBLE; the button shows here only when card verification
            // is off.
            this.commonCardActivity.mTakepicButton.setVisibility(0);
        }
        this.commonCardActivity.mCameraManager.startPreview();
        this.commonCardActivity.showIdcardStartTip();
        this.commonCardActivity.preview_image.setImageDrawable(null);
        if (this.commonCardActivity.cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
            this.commonCardActivity.timeBegin2 = System.currentTimeMillis();
        } else {
            this.commonCardActivity.timeBegin2 = System.currentTimeMillis();
        }
        // The side is set after the reset: 1 for IDCardSide 1, 2 for any other ID card side, and 0
        // for every other card type.
        this.commonCardActivity.mResponse.resetResponse();
        switch (this.commonCardActivity.cardType) {
            case IDCARD:
                if (this.commonCardActivity.IDCardSide == 1) {
                    this.commonCardActivity.mResponse.setinputCardSide(1);
                    break;
                }
                this.commonCardActivity.mResponse.setinputCardSide(2);
                break;
            default:
                this.commonCardActivity.mResponse.setinputCardSide(0);
                break;
        }
        this.commonCardActivity.isInShowResult = false;
        // The person overlay shows for side 1 and the country overlay for any other ID card side;
        // other card types show neither.
        if (this.commonCardActivity.cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
            if (this.commonCardActivity.IDCardSide == 1) {
                this.commonCardActivity.preview_image_person.setVisibility(0);
            } else {
                this.commonCardActivity.preview_image_country.setVisibility(0);
            }
        }
        // Manual modes skip automatic scanning, and the bottom tip changes only when card
        // verification is off.
        if (this.commonCardActivity.manulTakePiture || this.commonCardActivity.pureManulTakePiture) {
            if (!this.commonCardActivity.isNeedCardVerify) {
                this.commonCardActivity.card_bottom_tips.setText(TextTips.normalTip1);
            }
            this.commonCardActivity.mTakepicButton.setVisibility(0);
        } else {
            if (this.commonCardActivity.cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                this.commonCardActivity.timeBegin2 = System.currentTimeMillis();
                this.commonCardActivity.idcardTimeBegin1 = System.currentTimeMillis();
            } else {
                this.commonCardActivity.timeBegin2 = System.currentTimeMillis();
            }
            // Clearing firstTimecardFound and idcardoverTime1, together with the fresh
            // idcardTimeBegin1, restarts the ID card timing from now.
            this.commonCardActivity.firstTimecardFound = false;
            this.commonCardActivity.idcardoverTime1 = false;
            this.commonCardActivity.startScan();
            this.commonCardActivity.startNextTurn();
        }
        this.commonCardActivity.switchPage(false);
    }
}
