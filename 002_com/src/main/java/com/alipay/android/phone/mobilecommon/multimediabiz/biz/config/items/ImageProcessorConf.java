package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

/**
 * The local image processing config: localSmartCrop 1 (the default) lets pictures be cut around
 * what they show; systemCropNew 1 (the default) copies a cut region with the system's bitmap crop.
 */
public class ImageProcessorConf {
    public int localSmartCrop = 1;
    public int systemCropNew = 1;
}
