package com.alipay.android.phone.alice.internal;

import com.alipay.android.phone.alice.Ant3DFileDescriptor;

/**
 * 游戏监听信息接口，游戏状态改变主动通知到此
 *
 */
public interface IGameListener {

    /**
     * GL加载资源文件回调
     * @param file
     * @param path
     * @return
     */
    Ant3DFileDescriptor loadFile(String file, String path);

    /**
     * 第一帧渲染结束回调
     */
    void onFirstFrame();

    /**
     * 部分动画播放中事件触发
     *
     * @param nodeId 节点id
     * @param extra  额外信息
     */
    void onEvent(final String nodeId, final String extra);

    /**
     * 部分animationBegin事件触发
     *
     * @param nodeId 动画名称id */
    void onAnimationBegin(final String nodeId);

    /**
     * 部分animationEnd事件触发
     *
     * @param nodeId 动画名称id
     */
    void onAnimationEnd(final String nodeId);

    /**
     * 点击触发
     *
     * @param nodeId id
     */
    void onNodeClick(final String nodeId);

    /**
     * reset结束回调
     */
    void onResetFinished(final String desc);


    /**
     * Reports that initialization failed, with desc holding the reason text.
     */
    void onInitError(final String desc);

}
