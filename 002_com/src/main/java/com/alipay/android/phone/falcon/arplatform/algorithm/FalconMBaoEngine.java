/*
 * Runs a native detector through XNNJNI to find a "heart" label in a YUV frame and reports it,
 * with a location rectangle, in one reused FalconARPlatformRecData. init loads the model from the
 * first list entry and records the outcome in sAlgState. process needs a successful init, since it
 * passes the native handle straight to the detector. release frees the handle and returns the
 * state to 0. Each process call first clears the shared result, so the returned object reflects
 * only the latest frame and is overwritten by the next call.
 */
package com.alipay.android.phone.falcon.arplatform.algorithm;

import android.text.TextUtils;

import com.alipay.android.phone.falcon.arplatform.FalconARPlatformRecData;
import com.alipay.android.phone.falcon.arplatform.face.FalconGestureInfo;
import com.alipay.android.phone.falcon.util.file.StringUtil;
import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.android.phone.falcon.xmedia.XNNJNI;
import com.alipay.android.phone.falcon.xmedia.XNNResult;

import java.lang.reflect.Array;
import java.util.List;

public class FalconMBaoEngine extends FalconBaseEngine {

    public static final String MBENGINE = "MBao";

    private static String TAG = "FalconMBaoEngine";

    private static String MBLABEL = "heart";

    private static String MBOBJECTNAME = "heart_heart_heart";
    private XNNResult xnnResult;
    private FalconARPlatformRecData recData = new FalconARPlatformRecData();
    /**
     * Minimum confidence for a "heart" label; the comparison is strict, so exactly 0.9 is
     * rejected.
     */
    private float judge_Thres = 0.9f;

    private int[] inPutRect = new int[4];
    /**
     * 0 means not initialised or released, 1 means the native handle is ready, and 2 means
     * xnn_init returned 0; an empty model path leaves the state unchanged.
     */
    private int sAlgState = 0;
    /**
     * Native detector handle from xnn_init; 0 means none is held.
     */
    private long xnnMBao = 0;

    public FalconMBaoEngine(String str) {
        super(str);
    }

    @Override // com.alipay.android.phone.falcon.arplatform.algorithm.FalconBaseEngine
    public void init(String str, List list, String str2) {
        try {
            // A fresh FalconGestureInfo is built on each init, so the null checks below always
            // allocate one 1x4 rectangle and one gesture id slot, which process writes into by
            // index.
            this.recData.gestureInfo = new FalconGestureInfo();
            if (this.recData.gestureInfo.locationRect == null) {
                this.recData.gestureInfo.locationRect = (int[][]) Array.newInstance(int.class, 1, 4);
            }
            if (this.recData.gestureInfo.gestureId == null) {
                this.recData.gestureInfo.gestureId = new String[1];
            }
            String str3 = (list != null && list.size() > 0) ? (String) list.get(0) : null;
            if (TextUtils.isEmpty(str3)) {
                LogUtil.logError(TAG, "MBaoinit fail");
                return;
            }
            // The path is passed through StringUtil.convertUnicodeToAscii before the native call.
            this.xnnMBao = XNNJNI.xnn_init(StringUtil.convertUnicodeToAscii(str3));
            if (this.xnnMBao != 0) {
                LogUtil.logInfo(TAG, "MBaoinit succ");
                this.sAlgState = 1;
                return;
            }
            LogUtil.logInfo(TAG, "MBaoinit fail");
            this.sAlgState = 2;
        } catch (Throwable th) {
            LogUtil.logError(TAG, th);
        }
    }

    @Override // com.alipay.android.phone.falcon.arplatform.algorithm.FalconBaseEngine
    public FalconARPlatformRecData process(byte[] bArr, int i, int i2, int[] iArr, int i3, int i4, int i5) {
        // Frames tagged 2000, the value of FalconFaceUtil.AR_FACING_FRONT, get null, which matches
        // supportFrontCameraDetect returning false.
        if (i5 != 2000) {
            // The detection region is a square of side i2 placed at 0 and at i - i2; for i = 1280
            // and i2 = 720 it is {0, 560, 720, 720}.
            this.inPutRect[0] = 0;
            this.inPutRect[1] = i - i2;
            this.inPutRect[2] = i2;
            this.inPutRect[3] = i2;
            long currentTimeMillis = System.currentTimeMillis();
            this.xnnResult = XNNJNI.xnn_detectYuv(this.xnnMBao, bArr, i, i2, this.inPutRect, i4);
            long currentTimeMillis2 = System.currentTimeMillis();
            LogUtil.logInfo(TAG, "mbao detect cost:" + (currentTimeMillis2 - currentTimeMillis));
            clearResult();
            if (this.xnnResult != null && this.xnnResult.retCode >= 0 && this.xnnResult.labelNums > 0 && !TextUtils.isEmpty(this.xnnResult.objectName)) {
                // The first character of objectName is dropped and the rest is split on '#',
                // giving labels that pair by index with confArray; the loop stops at the shorter
                // of the two.
                String substring = this.xnnResult.objectName.substring(1, this.xnnResult.objectName.length());
                String[] split = !TextUtils.isEmpty(substring) ? substring.split("#") : null;
                if (split != null && this.xnnResult.confArray != null) {
                    int i6 = 0;
                    while (true) {
                        if (i6 >= split.length || i6 >= this.xnnResult.confArray.length) {
                            break;
                        }
                        LogUtil.logInfo(TAG, "MB:" + split[i6] + "," + this.xnnResult.confArray[i6] + "," + i6);
                        // The first label equal to "heart" above the threshold wins and ends the
                        // loop; later matches are ignored.
                        if (MBLABEL.equals(split[i6]) && this.xnnResult.confArray[i6] > this.judge_Thres) {
                            LogUtil.logInfo(TAG, "mbao succ:" + split[i6]);
                            this.recData.bSuccess = true;
                            this.recData.bTracked = true;
                            this.recData.objectName = MBOBJECTNAME;
                            this.recData.gestureInfo.bTracked = true;
                            this.recData.gestureInfo.gestureId[0] = MBLABEL;
                            // The four posArray values starting at i6 * 4 belong to this label;
                            // each is scaled by i2 and truncated to int.
                            for (int i7 = 0; i7 < 4 && (i6 * 4) + i7 < this.xnnResult.posArray.length; i7++) {
                                this.recData.gestureInfo.locationRect[0][i7] = (int) (this.xnnResult.posArray[(i6 * 4) + i7] * i2);
                            }
                            // Entries 1 and 3 are moved into frame coordinates by adding i - i2 -
                            // 1; with i = 1280, i2 = 720 and a value of 0.5, 360 becomes 919.
                            this.recData.gestureInfo.locationRect[0][1] = this.recData.gestureInfo.locationRect[0][1] + (i - i2) + -1;
                            this.recData.gestureInfo.locationRect[0][3] = this.recData.gestureInfo.locationRect[0][3] + (i - i2) + -1;
                            break;
                        } else {
                            i6++;
                        }
                    }
                }
            }
            return this.recData;
        }
        return null;
    }

    @Override // com.alipay.android.phone.falcon.arplatform.algorithm.FalconBaseEngine
    public boolean getInitRes() {
        return this.sAlgState == 1;
    }

    @Override // com.alipay.android.phone.falcon.arplatform.algorithm.FalconBaseEngine
    public void release() {
        // Runs only after an init attempt has set a non-zero state, and resets the state to 0 even
        // when the native release throws.
        if (this.sAlgState != 0) {
            try {
                LogUtil.logInfo(TAG, "MBao release");
                if (this.xnnMBao != 0) {
                    XNNJNI.xnn_release(this.xnnMBao);
                    this.xnnMBao = 0L;
                }
            } catch (Throwable th) {
                LogUtil.logError(TAG, th);
            }
            this.sAlgState = 0;
        }
    }

    @Override // com.alipay.android.phone.falcon.arplatform.algorithm.FalconBaseEngine
    public boolean supportFrontCameraDetect() {
        return false;
    }

    @Override // com.alipay.android.phone.falcon.arplatform.algorithm.FalconBaseEngine
    public boolean isTrackEngine() {
        return true;
    }

    /**
     * Resets flags, names and image fields but leaves locationRect untouched, so its last
     * coordinates remain until overwritten; readers should rely on bSuccess and bTracked.
     */
    public void clearResult() {
        if (this.recData != null) {
            this.recData.bSuccess = false;
            this.recData.bTracked = false;
            this.recData.bUpload = false;
            this.recData.uploadFu = false;
            this.recData.objectName = null;
            if (this.recData.gestureInfo != null) {
                this.recData.gestureInfo.bTracked = false;
                if (this.recData.gestureInfo.gestureId != null && this.recData.gestureInfo.gestureId.length > 0) {
                    this.recData.gestureInfo.gestureId[0] = null;
                }
            }
            this.recData.imgData = null;
            this.recData.imgWidth = 0;
            this.recData.imgHeight = 0;
        }
    }

    @Override // com.alipay.android.phone.falcon.arplatform.algorithm.FalconBaseEngine
    public void resetEngine() {
    }
}
