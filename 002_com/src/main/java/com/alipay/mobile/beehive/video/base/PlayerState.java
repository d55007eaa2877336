package com.alipay.mobile.beehive.video.base;

/**
 * 播放器的状态
 */
public class PlayerState {
    /**
     * 错误状态
     */
    public static final int STATE_ERROR     = 0xFF;
    /**
     * 初始状态（未播放）
     */
    public static final int STATE_INITED    = 0;
    /**
     * 已加载准备
     */
    public static final int STATE_PREPARED  = 1;
    /**
     * 视频播放状态
     */
    public static final int STATE_PLAYING   = 2;
    /**
     * 暂停播放状态
     */
    public static final int STATE_PAUSED    = 3;
    /**
     * 停止
     */
    public static final int STATE_STOPPED   = 4;
    /**
     * 缓冲中
     */
    public static final int STATE_BUFFERING  = 10;
    /**
     * 缓冲完成
     */
    public static final int STATE_BUFF_FINISHED = 11;
}
