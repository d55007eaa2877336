package com.alipay.mobile.scan.arplatform.app.js.impl;

import java.util.Set;

/**
 * 精灵和SDK交互的接口
 */
public interface JSBridgeSupportImpl$JSBridgeSupportCallback {
    /**
     * SDK中的一些事件
     * @param cmd
     * @param param
     */
    public void onEvent(String cmd, String param);

    /**
     * 获取资源完整路径
     * @param filePath
     * @return
     */
    public String getFullPath(String filePath);

    /**
     * 显示/隐藏关注栏
     * @param show
     * @param text
     */
    public void showFollowBar(boolean show, String text);


    /**
     * js设置文字
     *
     * @param nodeId
     * @param text
     */
    public void renderText(String nodeId, String text);

    /**
     * 可见性
     *
     * @param nodeId
     * @return
     */
    public boolean screenVisible(String nodeId);

    /**
     * 启动换脸组件
     * @param nodeId
     */
    public void startFaceSwap(String nodeId);

    /**
     * 停止换脸组件
     * @param nodeId
     */
    public void stopFaceSwap(String nodeId);

    /**
     * 获取存在人脸的节点列表
     * @return
     */
    public Set getFaceSwapNodes();
}
