package com.alipay.android.phone.mobilecommon.multimedia.audio.data;

/**
 * Answer to an audio upload: the audio (its cloud id is set once it is up), the return code (0 is
 * success) and the message.
 */
public class APAudioUploadRsp {

    private APAudioInfo audioInfo;
    private int retCode;
    private String msg;

    public APAudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(APAudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
