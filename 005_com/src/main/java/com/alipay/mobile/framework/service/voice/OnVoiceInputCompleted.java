/*
 * Callback that receives the string message from a completed voice input.
 */
package com.alipay.mobile.framework.service.voice;

public interface OnVoiceInputCompleted {
    public void onMessageGetBack(String str);
}
