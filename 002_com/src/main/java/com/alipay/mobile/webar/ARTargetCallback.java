/*
 * Turns Falcon AR kit callbacks into JSON results for the page and state changes on the shared
 * MarkerDetectorImpl, whose fields it reads and writes directly. Recognition results that name an
 * object set the current track target, then, by detector state, report a "recognized" result,
 * start tracking, or flag an error. Unnamed frames marked for upload are copied into a reused
 * bitmap and sent for server recognition, with at most one request pending at a time. Tracking
 * results send the marker and first pose matrix while in TRACKING, and a flag makes tracking loss
 * send one marker-less result.
 */
package com.alipay.mobile.webar;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.aiinterface.FalconRequestRecInfo;
import com.alipay.android.phone.falcon.arplatform.FalconARKitTargetCallback;
import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo;
import com.alipay.android.phone.falcon.arplatform.FalconTrackObjInfo;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.Arrays;
import java.util.List;

final class ARTargetCallback implements FalconARKitTargetCallback {
    final MarkerDetectorImpl detector;

    ARTargetCallback(MarkerDetectorImpl markerdetectorimpl) {
        this.detector = markerdetectorimpl;
    }

    /**
     * The similar-frame signal is ignored.
     */
    public final void isSimilarFrame(Boolean similar) {
    }

    public final boolean onSlotContinue(byte[] frameData, int width, int height) {
        // Always returns false and never looks at the frame data.
        return false;
    }

    /**
     * A track counts as good only when it is non-null, successful and has an object name;
     * everything else falls through to the loss handling below.
     */
    public final void onARTargetTrack(FalconTrackObjInfo trackInfo) {
        if (trackInfo != null && trackInfo.isSuccess && !TextUtils.isEmpty(trackInfo.objectName)) {
            // A good track outside TRACKING is dropped and leaves mARTargetTracked unchanged.
            if (this.detector.mState == MarkerDetectorImpl.STATE_TYPE.TRACKING) {
                // Set so that the next failed track sends a loss result.
                this.detector.mARTargetTracked = true;
                JSONObject jobj = new JSONObject();
                jobj.put("type", MarkerDetectorImpl.JS_RESULE_TYPE_VALUES[MarkerDetectorImpl.JS_RESULT_TYPE.tracking.ordinal()]);
                jobj.put("marker", this.detector.mCurrentARTrackTarget.markerId);
                // Only the first matrix of posMatrix is sent; if the array is empty the result
                // goes out without a "posMatrix" key.
                List<float[]> lArrayList = Arrays.asList(trackInfo.posMatrix);
                if (lArrayList.size() > 0) {
                    jobj.put("posMatrix", lArrayList.get(0));
                } else {
                    H5Log.d("MarkerDetectorImpl", "posMatrix is empty");
                }
                this.detector.sendToJSResult(jobj.toJSONString());
                return;
            }
            return;
        }
        // Because the flag is cleared at the end, a run such as success, fail, fail sends exactly
        // one loss message.
        if (this.detector.mARTargetTracked) {
            // tracking lost: report a tracking result without a marker
            JSONObject jobj2 = new JSONObject();
            jobj2.put("type", MarkerDetectorImpl.JS_RESULE_TYPE_VALUES[MarkerDetectorImpl.JS_RESULT_TYPE.tracking.ordinal()]);
            this.detector.sendToJSResult(jobj2.toJSONString());
            if (trackInfo != null) {
                H5Log.d("MarkerDetectorImpl", "track state:" + trackInfo.isSuccess + ", objectName:" + trackInfo.objectName + ", length:" + (trackInfo.posMatrix != null ? trackInfo.posMatrix.length : 0));
            }
        }
        this.detector.mARTargetTracked = false;
    }

    public final void onARTargetRecognize(FalconRecObjInfo frameTargetRec) {
        // Recognition results are ignored entirely while the detector reports it cannot analyse
        // frames.
        if (this.detector.canAnalysingFrame()) {
            if (frameTargetRec == null || !frameTargetRec.isSuccess) {
                return;
            }
            // No object name means local recognition found nothing, so the frame may go to the
            // server instead.
            if (TextUtils.isEmpty(frameTargetRec.objectName)) {
                if (frameTargetRec.isUpLoad && frameTargetRec.imgData != null && this.detector.mLoadedMarkerIds != null
                        && this.detector.mResourceManager != null) {
                    // first loaded marker that has to be recognized on the server
                    String serverPath = "";
                    // Picks the first loaded marker id that ResourceManager treats as a server
                    // path; the search stops at that match.
                    for (int index = 0; index < this.detector.mLoadedMarkerIds.size(); index++) {
                        if (ResourceManager.isServerPath((String) this.detector.mLoadedMarkerIds.get(index))) {
                            serverPath = (String) this.detector.mLoadedMarkerIds.get(index);
                            break;
                        }
                    }
                    // A non-null mFalconRequestRecInfo marks a request still pending, so no second
                    // upload starts until RecCallback clears it.
                    if (this.detector.mFalconRequestRecInfo == null && this.detector.mFalconRecManager != null && !TextUtils.isEmpty(serverPath)) {
                        // Detection is paused while the server works; RecCallback either reports
                        // the result or resumes.
                        this.detector.pauseInternal(false, false);
                        this.detector.mFalconRequestRecInfo = new FalconRequestRecInfo();
                        this.detector.mFalconRequestRecInfo.userId = this.detector.mUid;
                        // The bitmap is reused when its size matches; otherwise the old one is
                        // recycled and replaced, e.g. a 640x480 bitmap followed by a 1280x720
                        // frame gets a new 1280x720 bitmap.
                        if (this.detector.mServerRecBitmap == null || this.detector.mServerRecBitmap.getWidth() != frameTargetRec.imgWidth || this.detector.mServerRecBitmap.getHeight() != frameTargetRec.imgHeight) {
                            if (this.detector.mServerRecBitmap != null && !this.detector.mServerRecBitmap.isRecycled()) {
                                this.detector.mServerRecBitmap.recycle();
                            }
                            this.detector.mServerRecBitmap = Bitmap.createBitmap(frameTargetRec.imgWidth, frameTargetRec.imgHeight, Bitmap.Config.ARGB_8888);
                        }
                        // imgData is read as ARGB ints in rows of imgWidth, so it must hold at
                        // least imgWidth * imgHeight values.
                        this.detector.mServerRecBitmap.setPixels(frameTargetRec.imgData, 0, frameTargetRec.imgWidth, 0, 0, frameTargetRec.imgWidth, frameTargetRec.imgHeight);
                        String sign;
                        if (ResourceManager.isServerPath("server:")) {
                            // drop the "server:" prefix
                            sign = serverPath.substring(7);
                        } else {
                            sign = null;
                        }
                        // The bizId set here is what RecCallback compares the server reply
                        // against.
                        this.detector.mFalconRequestRecInfo.bizId = sign;
                        this.detector.mFalconRequestRecInfo.secondBizId = "coin_webar";
                        this.detector.mFalconRequestRecInfo.bitmap = this.detector.mServerRecBitmap;
                        // The whole frame is submitted as the region to recognize.
                        this.detector.mFalconRequestRecInfo.rectX = 0;
                        this.detector.mFalconRequestRecInfo.rectY = 0;
                        this.detector.mFalconRequestRecInfo.rectWidth = frameTargetRec.imgWidth;
                        this.detector.mFalconRequestRecInfo.rectHeight = frameTargetRec.imgHeight;
                        this.detector.mFalconRecManager.recognizeImage(this.detector.mFalconRequestRecInfo);
                        return;
                    }
                    H5Log.e("MarkerDetectorImpl", "cannot recognizeImage from server");
                    // With no server marker or a request already pending, the detector is paused
                    // and resumed instead of being left paused.
                    this.detector.pauseInternal(false, false);
                    this.detector.resumeInternal(false, false);
                    return;
                }
                this.detector.pauseInternal(false, false);
                this.detector.resumeInternal(false, false);
                return;
            }
            H5Log.d("MarkerDetectorImpl", "onARTargetRecognize, name: " + frameTargetRec.objectName + ", path: " + frameTargetRec.objectModelPath);
            this.detector.mCurrentARTrackTarget.modelPath = frameTargetRec.objectModelPath;
            // The marker id is the name of the directory that contains the recognized model.
            this.detector.mCurrentARTrackTarget.markerId = ResourceManager.getParentDirName(frameTargetRec.objectModelPath);
            // When the page asked for a specific marker, any other recognized marker pauses
            // detection and reports MARKER_OUTOF_RANGE.
            if (!TextUtils.isEmpty(this.detector.mUserMarkerId) && !this.detector.mUserMarkerId.equals(this.detector.mCurrentARTrackTarget.markerId)) {
                this.detector.pause();
                this.detector.setState(MarkerDetectorImpl.STATE_TYPE.MARKER_OUTOF_RANGE, true);
                H5Log.e("MarkerDetectorImpl", "recgonize makrer id:" + this.detector.mCurrentARTrackTarget.markerId + " not equal " + this.detector.mUserMarkerId);
            } else if (this.detector.mState == MarkerDetectorImpl.STATE_TYPE.ANALYSING) {
                this.detector.pause();
                MarkerDetectorImpl.callSendToJSResult(this.detector, MarkerDetectorImpl.JS_RESULE_TYPE_VALUES[MarkerDetectorImpl.JS_RESULT_TYPE.recognized.ordinal()], this.detector.mCurrentARTrackTarget.markerId);
            } else if (this.detector.mState == MarkerDetectorImpl.STATE_TYPE.TRACKING) {
                // In TRACKING, recognition hands the current target on to tracking.
                this.detector.startTrack();
            } else {
                H5Log.e("MarkerDetectorImpl", "onARTargetRecognize fail:" + this.detector.mState);
                // A recognition in any other state is treated as an analysis error.
                this.detector.setState(MarkerDetectorImpl.STATE_TYPE.ANALYSING_ERROR, true);
            }
        } else {
            H5Log.e("MarkerDetectorImpl", "canAnalysingFrame return false");
        }
    }
}
