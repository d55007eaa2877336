/*
 * Plain data holder for a speech-to-text RPC result: status fields, recognized text with
 * timestamp, and a recognition-finished flag.
 */
package com.alipay.mobile.beehive.service.bean;

/**
 * 语音转文字rpc返回结果
 */
public class SpeedToTextRpcResult {

    public Boolean success ;

    public String followAction ;

    /**
     * 可能存在的结果码
     */
    public Integer resultCode;

    public String timestamp; // 时间戳

    public String result; // 语音转文本后的文字

    public boolean isFinished; // 表示语音识别是否结束
}
