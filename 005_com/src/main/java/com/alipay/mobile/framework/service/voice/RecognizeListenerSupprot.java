package com.alipay.mobile.framework.service.voice;

import java.util.HashMap;

/**
 * One listener receives both recognition results and start/stop events of the recognition service.
 */
public interface RecognizeListenerSupprot {
    /**
     * 对用户的语音进行识别，结果返回
     *
     * @param type
     * @param content
     * @param attr_map
     */
    public void onRecognizingResult(int type, String content, HashMap<String, Object> attr_map) ;


    /**
     * 语音识别服务的启动和停止，会触发此回调。
     *
     * @param isStart
     * @param isSuccess 是否成功
     */
    public void onServiceStatChanged(boolean isStart, boolean isSuccess);

}
