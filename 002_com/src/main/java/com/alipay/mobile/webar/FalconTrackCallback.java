/*
 * Turns per-frame tracking results from the AR kit engine into JSON messages of type tracking for
 * the page. A successful frame sends the serialized faceInfo plus the marker size and a faces
 * list. Any other frame sends only the type and isSuccess. Recognition and similar-frame callbacks
 * only log.
 */
package com.alipay.mobile.webar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.arplatform.FalconARKitTargetCallback;
import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo;
import com.alipay.android.phone.falcon.arplatform.FalconTrackObjInfo;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.ArrayList;
import java.util.HashMap;

// 识别回调
final class FalconTrackCallback implements FalconARKitTargetCallback {
    final FaceDetectorImpl faceDetector;

    FalconTrackCallback(FaceDetectorImpl faceDetectorImpl) {
        this.faceDetector = faceDetectorImpl;
    }

    // 本帧与上一帧相似时的回调，仅记录日志
    public final void isSimilarFrame(Boolean isSimilar) {
        H5Log.d("FaceDetectorImpl", "onARTargetRecognize:isSimilarFrame " + isSimilar);
    }

    public final void onARTargetRecognize(FalconRecObjInfo arTargetRecognize) {
        H5Log.d("FaceDetectorImpl", "onARTargetRecognize: " + arTargetRecognize);
    }

    public final void onARTargetTrack(FalconTrackObjInfo trackObjInfo) {
        int i = 0;
        H5Log.d("FaceDetectorImpl", "onARTargetTrack: isSuccess" + (trackObjInfo != null && trackObjInfo.isSuccess));
        // 检测是否成功
        if (trackObjInfo != null && trackObjInfo.isSuccess && trackObjInfo.faceInfo.faceMatrix != null && trackObjInfo.posMatrix != null) {
            ArrayList faces = new ArrayList();
            // The count comes from faceRect, and faceMatrix and faceTrackid are read at the same
            // index, so all three arrays are expected to be at least this long.
            int length = trackObjInfo.faceInfo.faceRect.length;
            int faceIndex = 0;
            while (i < length) {
                // One map per face; for example, two rects yield two entries, each holding matrix,
                // rect and id.
                HashMap face = new HashMap();
                face.put("matrix", trackObjInfo.faceInfo.faceMatrix[faceIndex]);
                face.put("rect", trackObjInfo.faceInfo.faceRect[faceIndex]);
                face.put("id", trackObjInfo.faceInfo.faceTrackid[faceIndex]);
                faces.add(face);
                i++;
                faceIndex++;
            }
            // Round-trips faceInfo through fastjson to get a mutable JSONObject holding all its
            // serialized fields, which the extra keys are then added to.
            JSONObject result = JSON.parseObject(JSON.toJSONString(trackObjInfo.faceInfo));
            result.put("type", FaceDetectorImpl.JS_RESULE_TYPE_VALUES[FaceDetectorImpl.JS_RESULT_TYPE.tracking.ordinal()]);
            result.put("isSuccess", trackObjInfo.isSuccess);
            result.put("markerWidth", trackObjInfo.markerWidth);
            result.put("markerHeight", trackObjInfo.markerHeight);
            result.put("faces", faces);
            this.faceDetector.sendToJSResult(result.toJSONString());
            return;
        }
        // isSuccess can still be true here when a matrix was missing, so the page sees a true flag
        // with no face data.
        boolean isSuccess = (trackObjInfo == null || !trackObjInfo.isSuccess) ? false : true;
        JSONObject failResult = new JSONObject();
        failResult.put("type", FaceDetectorImpl.JS_RESULE_TYPE_VALUES[FaceDetectorImpl.JS_RESULT_TYPE.tracking.ordinal()]);
        failResult.put("isSuccess", isSuccess);
        this.faceDetector.sendToJSResult(failResult.toJSONString());
    }

    public final boolean onSlotContinue(byte[] view, int context, int next) {
        return false;
    }
}
