package com.alipay.mobile.mascanengine;

import android.graphics.Bitmap;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 扫码服务。
 *
 */
public abstract class MaScanEngineService extends ExternalService {

    /**
     * 处理扫码结果文本信息。
     * @param content   扫码结果文本
     * @return
     */
    public abstract MaScanResult process(String content);

    /**
     * 识别bitmap图片
     *
     * @param bmp
     * @return
     */
    public abstract MaScanResult process(Bitmap bmp);

    /**
     * Decodes an AR code from a YUV camera frame of the given size and direction.
     */
    public abstract MaScanResult processARCode(byte[] yuv, int width, int height, int direction);

    /**
     * 获取底层扫码引擎
     * @return
     */
    public abstract Class<? extends BQCScanEngine> getEngineClazz();

}
