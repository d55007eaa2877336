/*
 * Response returning a business number and a voice path string, each with a plain getter and
 * setter.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class UploadVoiceResp extends BaseRespVO {
    public String bizNo;

    public String voicePath;

    /**
     * The getters return the stored fields as they are, and both are null until set.
     */
    public String getBizNo() {
        return bizNo;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
