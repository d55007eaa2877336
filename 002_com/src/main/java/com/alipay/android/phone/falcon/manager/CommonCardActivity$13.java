/*
 * Background task that runs card verification on the current frame and, on the person side of an
 * ID card with the ZJB flag on, checks the portrait area for a face. doInBackground fills the
 * shared mResponse through verifyFrame, then may set facePass, faceNotPassNum, hasOverNum,
 * faceRect and inFaceDect on the activity. A FaceDetCalcTask is scheduled on the activity timer
 * while the face call runs. onPostExecute runs on the UI thread; it clears asyncTask and hands
 * over to afterAlgorithmProcess.
 */
package com.alipay.android.phone.falcon.manager;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest;
import com.alipay.mobile.security.faceauth.api.FaceFrame;

class CommonCardActivity$13 extends AsyncTask<Void, Void, Integer> {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$13(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        this.commonCardActivity.commonCardDetectionImpl.verifyFrame(this.commonCardActivity.yuvFrameRequest, this.commonCardActivity.mResponse);
        // The face check happens only for side 1 of an ID card, with the ZJB flag on, the face not
        // yet passed, and the ZJB error code condition holding.
        if (this.commonCardActivity.cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD && this.commonCardActivity.algorithmParams.ismUseZJBFlag() && this.commonCardActivity.IDCardSide == 1 && !this.commonCardActivity.facePass && (this.commonCardActivity.mResponse.getErrorCodeZJB() == 0 || this.commonCardActivity.mResponse.getErrorCodeZJB() == 14 && this.commonCardActivity.cardType != FalconCardServiceRequest.CardTypeEnum.IDCARD)) {
            // A zero round threshold, an exceeded failure count (hasOverNum), or unavailable face
            // detection skips the check and counts the face as passed in the else branch below.
            if (this.commonCardActivity.face_detect_round_threshold != 0 && !this.commonCardActivity.hasOverNum && this.commonCardActivity.faceDectAvilable) {
                try {
                    // The crop takes the right 40% and lower 85% of the frame. For a 1000x600
                    // frame it starts at x=600, y=90 and is 400x510 pixels.
                    Bitmap bitmap = this.commonCardActivity.mResponse.getBitmap();
                    // Cut out the region of the card that holds the portrait
                    Bitmap cutFaceBitmap = Bitmap.createBitmap(bitmap, (int) (0.6 * bitmap.getWidth()), (int) (0.15 * bitmap.getHeight()), (int) (bitmap.getWidth() * 0.4), (int) (0.85 * bitmap.getHeight()));
                    FaceFrame faceFrame = null;
                    if (cutFaceBitmap != null) {
                        try {
                            // Any earlier FaceDetCalcTask is cancelled before a new one is
                            // scheduled 3000 ms out, so only one is pending from here. inFaceDect
                            // stays true until it is cleared after the check.
                            if (this.commonCardActivity.timer != null) {
                                if (this.commonCardActivity.faceCalcTask != null) {
                                    this.commonCardActivity.faceCalcTask.cancel();
                                }
                                this.commonCardActivity.faceCalcTask = new CommonCardActivity$FaceDetCalcTask(this.commonCardActivity);
                                this.commonCardActivity.inFaceDect = true;
                                this.commonCardActivity.timer.schedule(this.commonCardActivity.faceCalcTask, 3000);
                            }
                            // Exceptions from the face call are swallowed and leave faceFrame
                            // null, which the final else counts as a pass.
                            faceFrame = this.commonCardActivity.mFaceService.faceQualityDetection(cutFaceBitmap);
                        } catch (Exception e) {
                        }
                    }
                    // The cut-out is recycled once the face call is done; afterwards only its
                    // width and height are read.
                    if (cutFaceBitmap != null) {
                        try {
                            cutFaceBitmap.recycle();
                        } catch (Exception e2) {
                        }
                    }
                    // A score at or above face_score_threshold passes. A lower score counts as one
                    // failed round. Reaching face_detect_round_threshold failures forces a pass
                    // and sets hasOverNum, so later frames skip the check.
                    if (faceFrame != null && faceFrame.getFaceQuality() >= this.commonCardActivity.face_score_threshold) {
                        RectF facePos = faceFrame.getFacePos();
                        if (facePos != null) {
                            int w = cutFaceBitmap.getWidth();
                            int h = cutFaceBitmap.getHeight();
                            // Map the face position from the cut-out back onto the full frame
                            this.commonCardActivity.faceRect = new Rect();
                            // Left and top add the crop offsets to the face position scaled by the
                            // crop size; right and bottom scale one minus the value instead.
                            this.commonCardActivity.faceRect.left = (int) (facePos.left * w + (int) (0.6 * bitmap.getWidth()));
                            this.commonCardActivity.faceRect.right = ((int) (((float) w) * (1.0f - facePos.right))) + ((int) (0.6 * bitmap.getWidth()));
                            this.commonCardActivity.faceRect.top = (int) (facePos.top * h + (int) (0.15 * bitmap.getHeight()));
                            this.commonCardActivity.faceRect.bottom = ((int) ((1.0f - facePos.bottom) * ((float) h))) + ((int) (bitmap.getHeight() * 0.15));
                        }
                        this.commonCardActivity.facePass = true;
                    } else if (faceFrame != null) {
                        try {
                            this.commonCardActivity.facePass = false;
                            this.commonCardActivity.faceNotPassNum++;
                            if (this.commonCardActivity.faceNotPassNum >= this.commonCardActivity.face_detect_round_threshold) {
                                this.commonCardActivity.facePass = true;
                                this.commonCardActivity.hasOverNum = true;
                            }
                        } catch (Exception e3) {
                        }
                    } else {
                        this.commonCardActivity.facePass = true;
                    }
                } catch (Exception e4) {
                }
            } else {
                this.commonCardActivity.facePass = true;
            }
            this.commonCardActivity.inFaceDect = false;
        }
        // The return value is always -1, and onPostExecute does not use it.
        return Integer.valueOf(-1);
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Runs on the UI thread, so afterAlgorithmProcess can touch views.
        this.commonCardActivity.asyncTask = null;
        this.commonCardActivity.afterAlgorithmProcess();
    }
}
