/*
 * Holds the reply of arCrowdEventQuery as a plain object rather than a Wire message: activity and
 * guide lists, server time, result code and description, success and upload flags, and an event
 * scan guide.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.vo.ActVo;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.vo.ArScanGuideVo;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.vo.EventScanGuideVo;

import java.util.List;

public class ArCrowdEventQueryResponse {
    public List<ActVo> actVos;
    public long currentTime = 0;
    public List<ArScanGuideVo> guideVos;
    public String resultCode;
    public String resultDesc;
    public boolean success = false;
    public boolean uploadToServer = false;
    public EventScanGuideVo eventScanGuideVo;

    public ArCrowdEventQueryResponse() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
