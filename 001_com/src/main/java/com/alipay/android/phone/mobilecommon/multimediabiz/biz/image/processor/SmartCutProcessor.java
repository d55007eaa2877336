/*
 * Produces a Bitmap cut to a requested width and height from an image file, preferring a
 * content-aware crop region from SmartImgCutter when feature switches allow it and the cutter
 * reports one is needed. The entry point is process. For JPEG files with native processing it
 * tries YUV data decoded at most 1280 px on its longest side, and otherwise, or when that decode
 * fails, it decodes a Bitmap. Either result is then cropped to the region the cutter returns. When
 * smart cropping is off or yields nothing, it falls back to a ratio-based cut or to the request's
 * secondary cut scale type.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.processor;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.alipay.android.phone.falcon.falconlooks.SmartCut.SmartCutInfo;
import com.alipay.android.phone.falcon.falconlooks.SmartCut.SmartImgCutter;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.ImageLoadReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.FalconFacade;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ZoomHelper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.material.MaterialManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.CompareUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.multimedia.img.ImageInfo;
import com.alipay.multimedia.img.ImageSize;
import com.alipay.multimedia.img.base.StaticOptions;
import com.alipay.multimedia.img.decode.CropOptions;
import com.alipay.multimedia.img.decode.DecodeOptions;
import com.alipay.multimedia.img.decode.DecodeOptions.MaxLenMode;
import com.alipay.multimedia.img.decode.DecodeResult;
import com.alipay.multimedia.img.decode.ImageDecoder;
import com.alipay.multimedia.img.utils.ImageFileType;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class SmartCutProcessor {
    private static final String TAG = "SmartCutProcessor";
    private static final Logger logger = Logger.getLogger(TAG);

    /**
     * Maps the cutter's rectangle onto crop options. For example, x=100, y=0, w=400, h=400 crops a
     * 400×400 square starting 100 px from the left. The crop mode is overridden to 5 only when the
     * config item fixSmartCropMode is 1; otherwise the CropOptions default stays.
     */
    private CropOptions calcCropOptions(SmartCutInfo smartCutInfo) {
        CropOptions cropOptions = new CropOptions();
        cropOptions.startPoint = new Point(smartCutInfo.coordinate_x, smartCutInfo.coordinate_y);
        cropOptions.cutSize = new ImageSize(smartCutInfo.width, smartCutInfo.height);
        if (ConfigManager.getInstance().getCommonConfigItem().fixSmartCropMode == 1) {
            cropOptions.cropMode = 5;
        }
        return cropOptions;
    }

    /**
     * All three conditions must hold. The cutter is asked last, so both config switches
     * short-circuit it. It compares the raw imageInfo width and height, not the corrected ones,
     * against the requested size.
     */
    private boolean checkSmartCutSupport(SmartImgCutter smartImgCutter, ImageInfo imageInfo, ImageLoadReq req) {
        return MaterialManager.get().getAbility().falconSwitch && ConfigManager.getInstance().supportLocalSmartCrop() && smartImgCutter.idNeedSmartCut(imageInfo.width, imageInfo.height, req.options.getWidth(), req.options.getHeight());
    }

    private String getSmartCutInfoString(SmartCutInfo smartCutInfo) {
        return "SmartCutInfo{coordinate_x=" + smartCutInfo.coordinate_x + ", coordinate_y=" + smartCutInfo.coordinate_y + ", width=" + smartCutInfo.width + ", height=" + smartCutInfo.height + ", isUseSmartCut=" + smartCutInfo.isUseSmartCut + ", bitmap=" + smartCutInfo.bitmap + ", data=" + smartCutInfo.data + '}';
    }

    private Bitmap processByBitmap(SmartImgCutter smartImgCutter, String path, ImageInfo imageInfo, ImageLoadReq req) {
        try {
            DecodeOptions decodeOptions = new DecodeOptions();
            // The cutter only ever sees this downscaled copy, never the full-resolution file.
            decodeOptions.mode = new MaxLenMode(1280);
            DecodeResult decodeBitmap = ImageDecoder.decodeBitmap(new File(path), decodeOptions);
            if (!decodeBitmap.isSuccess()) {
                return null;
            }
            SmartCutInfo cutRectFromBitmap = smartImgCutter.getCutRectFromBitmap(decodeBitmap.bitmap, req.options.getWidth(), req.options.getHeight(), 0);
            logger.d("processByBitmap info: " + ImageInfo.getImageInfo(decodeBitmap.bitmap, 0) + ", dw: " + req.options.getWidth() + ", dh: " + req.options.getHeight() + ", cutInfo: " + getSmartCutInfoString(cutRectFromBitmap));
            // Returning null here makes process move on to its fallback paths.
            if (!cutRectFromBitmap.isUseSmartCut) {
                return null;
            }
            // The crop is applied to the bitmap carried in the cut result, not to
            // decodeBitmap.bitmap.
            return ImageDecoder.processBitmap(cutRectFromBitmap.bitmap, 0, calcCropOptions(cutRectFromBitmap)).bitmap;
        } catch (Exception e) {
            logger.e(e, "processByBitmap path: " + path + ", info: " + imageInfo);
            return null;
        }
    }

    private Bitmap processByDefault(String path, ImageInfo info, ImageLoadReq req) {
        // Kept as floats so the ratio below is not integer division; for example, a 300×200 target
        // gives 1.5.
        float width = req.options.getWidth().intValue();
        float height = req.options.getHeight().intValue();
        // Uses the corrected source size. A 1200×600 image has ratio 2.0, which is above 1.5, so
        // landscape is true.
        boolean landscape = ((float) info.correctWidth) / info.correctHeight > width / height;
        // Images wider than the target ratio use crop mode 0, all others crop mode 1
        int cropMode = landscape ? 0 : 1;
        try {
            return FalconFacade.get().cutImage(new File(path), null, req.options.getWidth().intValue(), req.options.getHeight().intValue(), cropMode);
        } catch (Exception e) {
            logger.e(e, "processByDefault error, path: " + path + ", info: " + info + ", landscape: " + landscape + ", cropMode: " + cropMode + ", width: " + width + ", height: " + height);
            return null;
        }
    }

    /**
     * Region-crop, CENTER_CROP and AUTO_CUT_EXACTLY types go to RegionCropProcessor. Any other
     * type scales the image to a fit size that keeps its aspect ratio.
     */
    private Bitmap processBySecondaryCutScaleType(String path, ImageInfo info, ImageLoadReq req) {
        CutScaleType cutScaleType = req.options.secondaryCutScaleType;
        if (cutScaleType.isRegionCrop() || cutScaleType.isRegionCrop() || CompareUtils.in(cutScaleType, CutScaleType.CENTER_CROP, CutScaleType.AUTO_CUT_EXACTLY)) {
            // This call is outside the try block, so exceptions from RegionCropProcessor reach the
            // caller.
            return RegionCropProcessor.processRegionCrop(req, new File(path), cutScaleType);
        }
        Integer width = req.options.getWidth();
        Integer height = req.options.getHeight();
        // Computes the output size from the corrected source dimensions and the requested bounds;
        // element 0 is passed as width and element 1 as height.
        int[] fitSize = ZoomHelper.getFitSize(AppUtils.getApplicationContext(), new Size(info.correctWidth, info.correctHeight), width, height);
        try {
            return FalconFacade.get().cutImageKeepRatio(new File(path), fitSize[0], fitSize[1]);
        } catch (Throwable e) {
            logger.e(e, "processBySecondaryCutScaleType err, info: " + req);
            return null;
        }
    }

    /**
     * The flag records only whether decoding succeeded, and it is set before the YUV buffers and
     * the cut result are checked. A successful decode whose cut is declined therefore still stops
     * process from retrying with a bitmap decode.
     */
    private Bitmap processByYUV(SmartImgCutter smartImgCutter, String path, ImageInfo imageInfo, ImageLoadReq req, AtomicBoolean atomicBoolean) {
        try {
            DecodeOptions decodeOptions = new DecodeOptions();
            decodeOptions.mode = new MaxLenMode(1280);
            decodeOptions.resultFormat = 1;
            DecodeResult decodeBitmap = ImageDecoder.decodeBitmap(new File(path), decodeOptions);
            if (atomicBoolean != null) {
                atomicBoolean.set(decodeBitmap.isSuccess());
            }
            // A successful decode without both YUV fields is treated as no smart cut.
            if (!decodeBitmap.isSuccess() || decodeBitmap.yuvInfo == null || decodeBitmap.yuvData == null) {
                return null;
            }
            SmartCutInfo cutRectFromYuv = smartImgCutter.getCutRectFromYuv(decodeBitmap.yuvData, decodeBitmap.yuvInfo.width, decodeBitmap.yuvInfo.height, req.options.getWidth(), req.options.getHeight(), 0);
            logger.d("processByYUV info: " + decodeBitmap.yuvInfo + ", dw: " + req.options.getWidth() + ", dh: " + req.options.getHeight() + ", cutInfo: " + getSmartCutInfoString(cutRectFromYuv));
            if (!cutRectFromYuv.isUseSmartCut) {
                return null;
            }
            // The crop runs on the cut result's YUV data, with the decoder's yuvInfo describing
            // its layout.
            return ImageDecoder.processBitmap(cutRectFromYuv.data, decodeBitmap.yuvInfo, calcCropOptions(cutRectFromYuv)).bitmap;
        } catch (Exception e) {
            logger.e(e, "processByBitmap path: " + path + ", info: " + imageInfo);
            return null;
        }
    }

    public Bitmap process(String path, ImageLoadReq req) {
        // A null path skips every strategy, including the fallbacks.
        if (path == null) {
            return null;
        }
        // A new cutter is made per call and shared by the support check and whichever decode path
        // runs.
        SmartImgCutter smartImgCutter = new SmartImgCutter();
        ImageInfo imageInfo = ImageInfo.getImageInfo(path);
        Bitmap bitmap = null;
        if (checkSmartCutSupport(smartImgCutter, imageInfo, req)) {
            // The flag stays false for non-JPEG files or when native processing is off, which
            // forces the bitmap path below.
            AtomicBoolean yuvDecoded = new AtomicBoolean(false);
            if (ImageFileType.isJPEG(new File(path)) && StaticOptions.supportNativeProcess) {
                bitmap = processByYUV(smartImgCutter, path, imageInfo, req, yuvDecoded);
                logger.d("processByYUV yuvDecode: " + yuvDecoded);
            }
            // Fall back to bitmap decoding when the YUV decode did not succeed
            if (!yuvDecoded.get()) {
                bitmap = processByBitmap(smartImgCutter, path, imageInfo, req);
            }
            logger.d("use smartCrop, bitmap: " + bitmap);
        }
        // Reached both when smart cutting is unsupported and when it produced no bitmap.
        if (bitmap == null) {
            if (req.options.secondaryCutScaleType == null) {
                // Without a secondary type, the default ratio-based cut is returned directly, even
                // if it is null.
                return processByDefault(path, imageInfo, req);
            }
            // This result may itself be null, and it is returned as is.
            bitmap = processBySecondaryCutScaleType(path, imageInfo, req);
        }
        return bitmap;
    }
}
