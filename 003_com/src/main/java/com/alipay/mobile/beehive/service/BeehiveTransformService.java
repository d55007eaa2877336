package com.alipay.mobile.beehive.service;

import android.os.Bundle;

import com.alipay.mobile.beehive.service.bean.SpeechToTextCallBack;
import com.alipay.mobile.beehive.service.bean.TranslateCallBack;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Speech to text and translation for the apps: a speech request is registered under its key
 * until its result, or its timeout, arrives.
 */
public abstract class BeehiveTransformService extends ExternalService {

    public abstract void checkSTTTimeout(long time, String uuid);

    public abstract SpeechToTextCallBack getSpeechToTextListener(String uniqueKey);

    public abstract boolean isNeedTranslate(String content);

    public abstract void registerSpeechToTextListener(String bizType, String amrPath, String amrUuid, SpeechToTextCallBack callBack);

    public abstract void translate(String text, TranslateCallBack callBack);

    public abstract void translate(String text, String lang, TranslateCallBack callBack);

    public abstract void unregisterSpeechToTextListener(String uniqueKey);

    public abstract void unregisterSpeechToTextListener(String bizType, String uuid);

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
