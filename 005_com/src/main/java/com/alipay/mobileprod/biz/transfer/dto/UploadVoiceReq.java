/*
 * Request carrying a business number, the voice content and its format, each as a public String
 * with a plain getter and setter. The content is held as a String, so the caller must supply it as
 * text.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class UploadVoiceReq extends BaseReqVO {

    public String bizNo;

    public String voiceInfo;

    public String format;

    /**
     * These accessors read and write the fields directly, with no validation or defaults.
     */
    public String getBizNo() {
        return bizNo;
    }

    public String getFormat() {
        return format;
    }

    public String getVoiceInfo() {
        return voiceInfo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setVoiceInfo(String voiceInfo) {
        this.voiceInfo = voiceInfo;
    }
}
