/*
 * Voice message bean that keeps the duration and file path, exposed as getL/setL and getV/setV,
 * plus a public chineseSense field.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import com.alibaba.fastjson.JSON;

/**
 * 语音文件相关的元数据
 */
public class VoiceMediaInfo extends CommonMediaInfo {

    /**
     * 音频文件时间长度
     */
    private int duration;

    /**
     * 草稿箱：音频文件地址路径
     */
    private String voicePath;

    public String chineseSense;
    
	public VoiceMediaInfo() {}

    public VoiceMediaInfo(String voicePath, int duration) {
        this.voicePath = voicePath;
        this.duration = duration;
    }
    public static String getCleanTemplateData(VoiceMediaInfo voice)
    {
        // Clears chineseSense on the passed object itself before serializing, so fastjson, which
        // omits nulls by default, leaves it out of the template data.
        voice.chineseSense = null;
        return JSON.toJSONString(voice);
    }

    public int getL() {
        return duration;
    }

    public String getV() {
        return voicePath;
    }

    public void setL(int duration) {
        this.duration = duration;
    }

    public void setV(String voicePath) {
        this.voicePath = voicePath;
    }

}
