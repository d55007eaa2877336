/*
 * Base of all upload requests. An int type, read and written through getType and setType, tells
 * which kind of upload a request is, and isMonitor is a plain public flag that defaults to false.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

/**
 * 请求数据各类
 * 
 */
public abstract class Request  {
    /** 请求类型 */
    public static final int TYPE_UP_CONFIG = 0;                                              // 配置类型
    public static final int TYPE_UP_IMAGE = 1;                                              // 上传图片
    public static final int TYPE_UP_BEHAVE = 2;                                             // 上传用户行为
    public static final int TYPE_UP_MIRROR_IMAGE = 3;                                       // 上传图片类型
    public static final int TYPE_UP_JSON_IMAGE = 4;                                         // 上传图片类型
    public static final int TYPE_UP_JSON_REQUEST = 5;                                       // 上传json数据
    public static final int TYPE_UP_PB_REQUEST = 6;                                         // 上传protobuffer数据

    public static final int TYPE_UP_PB_DATA = 7;                                            // 上传protobuffer数据

    /**
     * Defaults to TYPE_UP_IMAGE unless a subclass or caller sets another of the constants above;
     * setType accepts any int without checking it.
     */
    protected int type = TYPE_UP_IMAGE;
    public boolean isMonitor = false;

    /**
     * 获取请求类型
     */
    public int getType() {
        return type;
    }

    /**
     * 设置请求类型
     */
    public void setType(int type) {
        this.type = type;
    }
}
