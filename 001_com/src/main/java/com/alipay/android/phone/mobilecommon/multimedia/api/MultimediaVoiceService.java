package com.alipay.android.phone.mobilecommon.multimedia.api;

import com.alipay.android.phone.mobilecommon.multimedia.voice.data.APTTSReq;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The voice service of the multimedia framework: speaks amounts aloud, one request after another.
 */
public abstract class MultimediaVoiceService extends ExternalService {

    public abstract void submitTTSReq(APTTSReq ttsReq);

    public abstract void stopCurrentTTSTask();
}
