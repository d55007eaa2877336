/*
 * Converts XMedia classification responses into a "classified" JSON result, a list of name and
 * confidence entries, and sends it to the page through the detector. A NaN confidence instead
 * stops the engine, sets CLASSIFY_ERROR and sends nothing.
 */
package com.alipay.mobile.webar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ant.phone.xmedia.XMediaEngine;
import com.ant.phone.xmedia.params.XMediaClassifyResult;
import com.ant.phone.xmedia.params.XMediaResponse;

import java.util.List;

final class ClassifyCallback implements XMediaEngine.XMediaCallback {
    final MarkerDetectorImpl detector;

    ClassifyCallback(MarkerDetectorImpl markerdetectorimpl) {
        this.detector = markerdetectorimpl;
    }

    @Override // com.ant.phone.xmedia.XMediaEngine.XMediaCallback
    public final boolean onResponse(XMediaResponse response) {
        // A null response or result list is ignored; every path of this method returns false.
        if (response == null || response.mResult == null) {
            return false;
        }
        JSONObject jobj = new JSONObject();
        JSONArray valueArray = new JSONArray();
        jobj.put("type", MarkerDetectorImpl.JS_RESULE_TYPE_VALUES[MarkerDetectorImpl.JS_RESULT_TYPE.classified.ordinal()]);
        List<XMediaClassifyResult> classifyResultList = response.mResult;
        for (int index = 0; index < classifyResultList.size(); index++) {
            XMediaClassifyResult xMediaClassifyResult = classifyResultList.get(index);
            JSONObject item = new JSONObject();
            item.put("name", xMediaClassifyResult.mLabel);
            // One NaN aborts the whole response even after good entries, e.g. results [0.8, NaN]
            // send nothing at all.
            if (Float.isNaN(xMediaClassifyResult.mConfidence)) {
                XMediaEngine.getInstance().stopRunning();
                this.detector.setState(MarkerDetectorImpl.STATE_TYPE.CLASSIFY_ERROR, true);
                return false;
            }
            item.put("confidence", Float.valueOf(xMediaClassifyResult.mConfidence));
            valueArray.add(item);
        }
        jobj.put("value", valueArray);
        this.detector.sendToJSResult(jobj.toJSONString());
        return false;
    }

    @Override // com.ant.phone.xmedia.XMediaEngine.XMediaCallback
    public final boolean onTrack(XMediaResponse response) {
        // Tracking responses are ignored.
        return false;
    }
}
