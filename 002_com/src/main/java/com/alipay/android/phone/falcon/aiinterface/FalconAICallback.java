/*
 * Interface through which a recognition run reports back: a result JSON, the user quitting, or an
 * integer error code.
 */
package com.alipay.android.phone.falcon.aiinterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

public interface FalconAICallback {
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    void onOCRTargetRecognize(JSONObject jsonObject);

    void userQuit();

    void onERR(int i);
}
