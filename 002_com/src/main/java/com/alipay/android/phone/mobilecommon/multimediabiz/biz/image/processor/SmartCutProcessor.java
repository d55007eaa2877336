/*
 * Turns a source image, given as a file path (optionally AES-encrypted) or as raw bytes, into a
 * bitmap fitted to the request's target width and height. When a material ability switch, the
 * local smart-crop config and the cutter's own size test all agree, a reduced copy is decoded and
 * SmartImgCutter picks a crop rectangle, which is then cut out. For detected type 0 with native
 * processing available, a YUV decode is tried first, and a plain bitmap decode runs only if that
 * YUV decode did not report success. If smart cropping gives no bitmap, the request's secondary
 * cut scale type is used when set, otherwise a default cut chosen by a config flag. Helper
 * failures are logged and become null, and each null lets the next stage run.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.processor;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.alipay.android.phone.falcon.falconlooks.SmartCut.SmartCutInfo;
import com.alipay.android.phone.falcon.falconlooks.SmartCut.SmartImgCutter;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.ImageLoadReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.FalconFacade;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ZoomHelper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.material.MaterialManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AESUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.CompareUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.multimedia.img.ImageInfo;
import com.alipay.multimedia.img.ImageSize;
import com.alipay.multimedia.img.base.StaticOptions;
import com.alipay.multimedia.img.decode.CropOptions;
import com.alipay.multimedia.img.decode.DecodeOptions;
import com.alipay.multimedia.img.decode.DecodeResult;
import com.alipay.multimedia.img.decode.ImageDecoder;
import com.alipay.multimedia.img.utils.ImageFileType;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 图像智能裁剪处理器
 */
public class SmartCutProcessor {

    /**
     * Shared by every static helper below, so log lines from all crop paths carry the same tag.
     */
    private static final Logger logger   = Logger.getLogger("SmartCutProcessor");

    /**
     * 根据文件路径进行处理
     * @param path 文件路径
     * @param info 加载请求
     * @return 图像数据
     */
    public Bitmap process(String path, ImageLoadReq info) throws AESUtils.DecryptException {
        // A null path skips all decoding and returns null.
        if (path != null) {
            File imageFile = new File(path);
            // For encrypted requests the whole file is decrypted into memory with options.fileKey,
            // and a decryption failure leaves this method as DecryptException. Otherwise fileData
            // stays null and every later step reads from the path.
            byte[] fileData = info.isEncryptRequest() ? AESUtils.decryptFile(info.options.fileKey, imageFile) : null;
            boolean isFileData = fileData != null;
            SmartImgCutter smartImgCutter = new SmartImgCutter();
            // With decrypted bytes present, the size information comes from the plaintext bytes
            // rather than from the file on disk.
            ImageInfo sourceImageInfo = isFileData ? ImageInfo.getImageInfo(fileData) : ImageInfo.getImageInfo(path);
            Bitmap targetBitmap = null;
            // A false result skips smart cropping entirely, so targetBitmap stays null and the
            // secondary or default cut below decides the result.
            if (shouldUseSmartCut(smartImgCutter, sourceImageInfo, info)) {
                //yuv
                AtomicBoolean yuvDecodeResult = new AtomicBoolean(false);
                // The type is detected from the same source (bytes or file) that the crop will
                // read, and only type 0 qualifies for the YUV route below.
                int type = isFileData ? ImageFileType.detectImageDataType(fileData) : ImageFileType.detectImageFileType(imageFile);
                if (CompareUtils.in(type, 0) && StaticOptions.supportNativeProcess) {
                    // The YUV helper sets yuvDecodeResult to whether the decode succeeded, not
                    // whether a crop was produced. A decoded image that the cutter declines
                    // therefore returns null here and also skips the bitmap route.
                    targetBitmap = isFileData ? cropByYuvFromData(smartImgCutter, fileData, sourceImageInfo, info, yuvDecodeResult) :
                                               cropByYuvFromPath(smartImgCutter, path, sourceImageInfo, info, yuvDecodeResult);
                    logger.d("processByYUV yuvDecode: " + yuvDecodeResult);
                }
                // bitmap;
                if (!yuvDecodeResult.get()) {
                    // Reached when the YUV route was not eligible, its decode failed, or it threw
                    // before setting the flag, which leaves the flag false.
                    targetBitmap = isFileData ? cropByBitmapFromData(smartImgCutter, fileData, sourceImageInfo, info) :
                                                cropByBitmapFromPath(smartImgCutter, path, sourceImageInfo, info);
                }
                logger.d("use smartCrop, bitmap: " + targetBitmap);
            }
            // Null here covers a closed gate, a cutter that declined the crop, and a logged
            // exception, and all three fall through to the non-smart cuts.
            if (targetBitmap == null) {
                //二次裁剪
                if (info.options.secondaryCutScaleType != null) {
                    // Non-null secondaryCutScaleType is checked here, which is the precondition
                    // both secondary helpers rely on.
                    targetBitmap = isFileData ? cropBySecondaryScaleFromData(fileData, sourceImageInfo, info) :
                                                cropBySecondaryScaleFromPath(path, sourceImageInfo, info);
                } else {
                    targetBitmap = isFileData ? cropByDefaultFromData(fileData, sourceImageInfo, info) : cropByDefaultFromPath(path, sourceImageInfo, info);
                }
            }
            return targetBitmap;
        }
        return null;
    }

    /**
     * 根据文件数据进行处理
     * @param fileData fileData
     * @param imageInfo 加载请求
     * @return 图像数据
     */
    public Bitmap process(byte[] fileData, ImageLoadReq imageInfo) {
        // Same pipeline as the path overload, but for bytes already in memory: there is no
        // decryption step, and null fileData returns null.
        Bitmap targetBitmap = null;
        if (fileData != null) {
            SmartImgCutter smartImgCutter = new SmartImgCutter();
            ImageInfo sourceImageInfo = ImageInfo.getImageInfo(fileData);
            if (shouldUseSmartCut(smartImgCutter, sourceImageInfo, imageInfo)) {
                //yuv
                AtomicBoolean yuvDecodeResult = new AtomicBoolean(false);
                // Type detection works on the bytes only, because this overload has no file to
                // inspect.
                int type = ImageFileType.detectImageDataType(fileData);
                if (CompareUtils.in(type, 0) && StaticOptions.supportNativeProcess) {
                    // As in the path overload, only a failed YUV decode, not a declined crop, lets
                    // the bitmap route below run.
                    targetBitmap = cropByYuvFromData(smartImgCutter, fileData, sourceImageInfo, imageInfo, yuvDecodeResult);
                    logger.d("processByYUV data yuvDecode: " + yuvDecodeResult);
                }
                // bitmap;
                if (!yuvDecodeResult.get()) {
                    targetBitmap = cropByBitmapFromData(smartImgCutter, fileData, sourceImageInfo, imageInfo);
                }
                logger.d("use data smartCrop, bitmap: " + targetBitmap);
            }
            // Any null from the smart stage, including a cutter that chose not to crop, ends up in
            // one of the two fallbacks.
            if (targetBitmap == null) {
                //二次裁剪
                if (imageInfo.options.secondaryCutScaleType != null) {
                    targetBitmap = cropBySecondaryScaleFromData(fileData, sourceImageInfo, imageInfo);
                } else {
                    targetBitmap = cropByDefaultFromData(fileData, sourceImageInfo, imageInfo);
                }
            }
        }
        return targetBitmap;
    }


    /**
     * 根据path进行Bitmap方式裁剪
     */
    private static Bitmap cropByBitmapFromPath(SmartImgCutter smartImgCutter, String path, ImageInfo sourceImageInfo, ImageLoadReq imageInfo) {
        // Decodes a reduced copy in MaxLenMode with 1280, so the rectangle from the cutter refers
        // to that decoded bitmap and not to the file's full-size pixels.
        Bitmap bitmap = null;
        try {
            DecodeOptions decodeOptions = new DecodeOptions();
            decodeOptions.mode = new DecodeOptions.MaxLenMode(1280);

            DecodeResult decodeResult = ImageDecoder.decodeBitmap(new File(path), decodeOptions);
            if (decodeResult.isSuccess()) {
                // The target size is the requested display width and height, and the final
                // argument is passed through as 0.
                SmartCutInfo rectangleCutResult = smartImgCutter.getCutRectFromBitmap(decodeResult.bitmap, imageInfo.options.getWidth(), imageInfo.options.getHeight(), 0);
                logger.d("processByBitmap info: " + ImageInfo.getImageInfo(decodeResult.bitmap, 0) +
                        ", dw: " + imageInfo.options.getWidth() +
                        ", dh: " + imageInfo.options.getHeight() +
                        ", cutInfo: " + describeCutInfo(rectangleCutResult));
                // When the cutter decides against smart cropping, bitmap stays null and the caller
                // falls back to the other cuts.
                if (rectangleCutResult.isUseSmartCut) {
                    CropOptions cropOptions = buildCropOptions(rectangleCutResult);
                    // The crop is applied to the bitmap carried in the cut result, not to
                    // decodeResult.bitmap directly.
                    bitmap = ImageDecoder.processBitmap(rectangleCutResult.bitmap, 0, cropOptions).bitmap;
                }
            }

        } catch (Exception e) {
            // Any exception from decoding, cutting or cropping is logged with the path and source
            // info, and null is returned.
            logger.e(e, "processByBitmap path: " + path + ", info: " + sourceImageInfo);
        }
        return bitmap;
    }


    /**
     * 根据path进行yuv方式裁剪
     */
    private static Bitmap cropByYuvFromPath(SmartImgCutter smartImgCutter, String path, ImageInfo sourceImageInfo, ImageLoadReq imageInfo, AtomicBoolean yuvDecode) {
        // The same reduced decode as the bitmap route, but resultFormat 1 asks the decoder for YUV
        // output, which is then cut natively.
        Bitmap bitmap = null;
        try {
            DecodeOptions decodeOptions = new DecodeOptions();
            decodeOptions.mode = new DecodeOptions.MaxLenMode(1280);
            // yuv
            decodeOptions.resultFormat = 1;

            DecodeResult decodeResult = ImageDecoder.decodeBitmap(new File(path), decodeOptions);
            // The flag records decode success before yuvInfo and yuvData are checked. A successful
            // decode without YUV buffers still counts as handled, and the caller then skips the
            // bitmap route.
            yuvDecode.set(decodeResult.isSuccess());
            if (decodeResult.isSuccess() && decodeResult.yuvInfo != null && decodeResult.yuvData != null) {
                // Source dimensions are those of the decoded YUV frame in yuvInfo, so the
                // rectangle is in the coordinates of that reduced frame.
                SmartCutInfo rectangleCutResult = smartImgCutter.getCutRectFromYuv(decodeResult.yuvData, decodeResult.yuvInfo.width, decodeResult.yuvInfo.height, imageInfo.options.getWidth(), imageInfo.options.getHeight(), 0);
                logger.d("processByYUV info: " + decodeResult.yuvInfo +
                        ", dw: " + imageInfo.options.getWidth() +
                        ", dh: " + imageInfo.options.getHeight() +
                        ", cutInfo: " + describeCutInfo(rectangleCutResult));
                if (rectangleCutResult.isUseSmartCut) {
                    CropOptions cropOptions = buildCropOptions(rectangleCutResult);
                    // The YUV buffer from the cut result is cropped using the decoder's yuvInfo to
                    // describe its layout.
                    bitmap = ImageDecoder.processBitmap(rectangleCutResult.data, decodeResult.yuvInfo, cropOptions).bitmap;
                }
            }
        } catch (Exception e) {
            // Exceptions become null. If the throw comes after the flag was set true, the caller
            // still skips the bitmap route.
            logger.e(e, "processByBitmap path: " + path + ", info: " + sourceImageInfo);
        }
        return bitmap;
    }

    /**
     * 根据文件数据进行Bitmap方式裁剪
     */
    private static Bitmap cropByBitmapFromData(SmartImgCutter smartImgCutter, byte[] fileData, ImageInfo sourceImageInfo, ImageLoadReq imageInfo) {
        // Byte-array counterpart of cropByBitmapFromPath with the same 1280 decode and crop steps.
        // Its log shows imageInfo.path because no file path is passed in.
        Bitmap bitmap = null;
        try {
            DecodeOptions decodeOptions = new DecodeOptions();
            decodeOptions.mode = new DecodeOptions.MaxLenMode(1280);

            DecodeResult decodeResult = ImageDecoder.decodeBitmap(fileData, decodeOptions);
            if (decodeResult.isSuccess()) {
                SmartCutInfo rectangleCutResult = smartImgCutter.getCutRectFromBitmap(decodeResult.bitmap, imageInfo.options.getWidth(), imageInfo.options.getHeight(), 0);
                logger.d("processByBitmap info: " + ImageInfo.getImageInfo(decodeResult.bitmap, 0) +
                        ", dw: " + imageInfo.options.getWidth() +
                        ", dh: " + imageInfo.options.getHeight() +
                        ", cutInfo: " + describeCutInfo(rectangleCutResult));
                if (rectangleCutResult.isUseSmartCut) {
                    CropOptions cropOptions = buildCropOptions(rectangleCutResult);
                    bitmap = ImageDecoder.processBitmap(rectangleCutResult.bitmap, 0, cropOptions).bitmap;
                }
            }
        } catch (Exception e) {
            logger.e(e, "processByBitmap path: " + imageInfo.path + ", info: " + sourceImageInfo);
        }
        return bitmap;
    }

    /**
     * 根据fileData进行yuv方式裁剪
     */
    private static Bitmap cropByYuvFromData(SmartImgCutter smartImgCutter, byte[] fileData, ImageInfo sourceImageInfo, ImageLoadReq imageInfo, AtomicBoolean yuvDecode) {
        // Byte-array counterpart of cropByYuvFromPath, reporting decode success to the caller
        // through yuvDecode in the same way.
        Bitmap bitmap = null;
        try {
            DecodeOptions decodeOptions = new DecodeOptions();
            decodeOptions.mode = new DecodeOptions.MaxLenMode(1280);
            // yuv
            decodeOptions.resultFormat = 1;
            DecodeResult decodeResult = ImageDecoder.decodeBitmap(fileData, decodeOptions);
            // Set right after decoding so that later exceptions or missing buffers do not change
            // what the caller sees.
            yuvDecode.set(decodeResult.isSuccess());
            if (decodeResult.isSuccess() && decodeResult.yuvInfo != null && decodeResult.yuvData != null) {
                SmartCutInfo rectangleCutResult = smartImgCutter.getCutRectFromYuv(decodeResult.yuvData, decodeResult.yuvInfo.width, decodeResult.yuvInfo.height, imageInfo.options.getWidth(), imageInfo.options.getHeight(), 0);
                logger.d("processByYUV info: " + decodeResult.yuvInfo +
                        ", dw: " + imageInfo.options.getWidth() +
                        ", dh: " + imageInfo.options.getHeight() +
                        ", cutInfo: " + describeCutInfo(rectangleCutResult));
                if (rectangleCutResult.isUseSmartCut) {
                    CropOptions cropOptions = buildCropOptions(rectangleCutResult);
                    bitmap = ImageDecoder.processBitmap(rectangleCutResult.data, decodeResult.yuvInfo, cropOptions).bitmap;
                }
            }
        } catch (Exception e) {
            logger.e(e, "processByBitmap with fileData path: " + imageInfo.path + ", info: " + sourceImageInfo);
        }
        return bitmap;
    }


    /**
     * 根据默认的路径裁剪
     */
    private static Bitmap cropByDefaultFromPath(String path, ImageInfo sourceImageInfo, ImageLoadReq imageInfo) {
        // When djangoConf.enableCalcScaleSize is 1, the region cropper does the work with
        // REGION_CROP_CENTER_TOP, and otherwise FalconFacade cuts with a mode chosen from the
        // aspect ratios.
        Bitmap result;
        if (ConfigManager.getInstance().getCommonConfigItem().djangoConf.enableCalcScaleSize == 1) {
            result = RegionCropProcessor.processRegionCrop(imageInfo, new File(path), CutScaleType.REGION_CROP_CENTER_TOP);
        } else {
            DisplayImageOptions imageOption = imageInfo.options;
            float dw = imageInfo.options.getWidth();
            float dh =  imageInfo.options.getHeight();
            // Compares source and target aspect ratios. For example, a 1600x900 source against a
            // 300x300 target gives 1.78 > 1.0, so it is landscape and cutMode is 0, while a
            // 900x1600 source gives 0.56 and cutMode 1. A zero width and height make the ratio
            // NaN, so the comparison is false.
            boolean isLandscape = 1.0f*sourceImageInfo.correctWidth / sourceImageInfo.correctHeight > dw/dh;
            int cutMode = isLandscape ? 0 : 1;
            try {
                FalconFacade falconFacade = FalconFacade.get();
                // The second argument is passed as null, and the requested width and height go
                // through unchanged as the output size.
                result = falconFacade.cutImage(new File(path), null, imageOption.getWidth(), imageOption.getHeight(), cutMode);
            } catch (Exception e) {
                // A failed cut returns null, which becomes the final result of process.
                result = null;
                logger.e(e, "processByDefault error," +
                        " path: " + path +
                        ", info: " + sourceImageInfo +
                        ", landscape: " + isLandscape +
                        ", cropMode: " + cutMode +
                        ", width: " + dw +
                        ", height: " + dh);
            }
        }
        return result;
    }

    /**
     * 根据默认的数据裁剪
     */
    private static Bitmap cropByDefaultFromData(byte[] fileData, ImageInfo sourceImageInfo, ImageLoadReq imageInfo) {
        Bitmap result;
        // Same config switch as the path version, giving the region cropper the bytes instead of a
        // file.
        if (ConfigManager.getInstance().getCommonConfigItem().djangoConf.enableCalcScaleSize == 1) {
            result = RegionCropProcessor.processRegionCrop(imageInfo, fileData, CutScaleType.REGION_CROP_CENTER_TOP);
        } else {
            DisplayImageOptions imageOption = imageInfo.options;
            float dw = imageInfo.options.getWidth();
            float dh =  imageInfo.options.getHeight();
            // Same aspect-ratio test as in cropByDefaultFromPath, using the orientation-corrected
            // source size.
            boolean isLandscape = 1.0f*sourceImageInfo.correctWidth / sourceImageInfo.correctHeight > dw/dh;
            int cutMode = isLandscape ? 0 : 1;
            try {
                FalconFacade falconFacade = FalconFacade.get();
                result = falconFacade.cutImage(fileData, imageOption.getWidth(), imageOption.getHeight(), cutMode);
            } catch (Exception e) {
                result = null;
                logger.e(e, "processByDefault error," +
                        " fileData size: " + (fileData != null ? fileData.length : 0) +
                        ", info: " + sourceImageInfo +
                        ", landscape: " + isLandscape +
                        ", cropMode: " + cutMode +
                        ", width: " + dw +
                        ", height: " + dh);
            }
        }
        return result;
    }

    /**
     * 根据智能裁剪结果构建裁剪参数
     */
    private static CropOptions buildCropOptions(SmartCutInfo cutResult) {
        // Copies the cutter's origin and size into CropOptions. cropMode is set to 5 only when
        // fixSmartCropMode is 1 and otherwise keeps CropOptions' own default, and systemCropNew
        // follows imageProcessorConf.
        CropOptions cropOptions = new CropOptions();
        cropOptions.startPoint = new Point(cutResult.coordinate_x, cutResult.coordinate_y);
        cropOptions.cutSize = new ImageSize(cutResult.width, cutResult.height);
        if (ConfigManager.getInstance().getCommonConfigItem().fixSmartCropMode == 1) {
            cropOptions.cropMode = 5;
        }
        cropOptions.systemCropNew = ConfigManager.getInstance().getCommonConfigItem().imageProcessorConf.systemCropNew == 1;
        return cropOptions;
    }


    /**
     * 判断是否需要使用裁剪
     */
    private static boolean shouldUseSmartCut(SmartImgCutter smartImgCutter, ImageInfo sourceImageInfo, ImageLoadReq imageInfo) {
        // Short-circuits, so the cutter's idNeedSmartCut test runs only when both switches are on.
        // It uses the raw width and height, while the default cut uses the corrected dimensions.
        return MaterialManager.get().getAbility().falconSwitch &&
                ConfigManager.getInstance().supportLocalSmartCrop() &&
                smartImgCutter.idNeedSmartCut(sourceImageInfo.width, sourceImageInfo.height, imageInfo.options.getWidth(), imageInfo.options.getHeight());
    }

    /**
     * 根据二次裁剪方案进行裁剪
     */
    private static Bitmap cropBySecondaryScaleFromPath(String path, ImageInfo sourceImageInfo, ImageLoadReq imageInfo) {
        // The caller has already checked that this type is non-null, so it is used without a null
        // check.
        CutScaleType secondaryCutScaleType = imageInfo.options.secondaryCutScaleType;
        Bitmap bitmap = null;
        // Region-crop types, CENTER_CROP and AUTO_CUT_EXACTLY go to RegionCropProcessor with the
        // type itself, and every other type is resized keeping its ratio.
        if (secondaryCutScaleType.isRegionCrop() || CompareUtils.in(secondaryCutScaleType, CutScaleType.CENTER_CROP, CutScaleType.AUTO_CUT_EXACTLY)) {
            bitmap = RegionCropProcessor.processRegionCrop(imageInfo, new File(path), secondaryCutScaleType);
        } else { // fit size
            // 进行二次缩放
            Integer dw = imageInfo.options.getWidth();
            Integer dh = imageInfo.options.getHeight();
            // ZoomHelper computes the output size from the corrected source size and the requested
            // size. Index 0 is used as width and index 1 as height.
            int[] fitSize = ZoomHelper.getFitSize(AppUtils.getApplicationContext(), new Size(sourceImageInfo.correctWidth, sourceImageInfo.correctHeight), dw, dh);
            try {
                FalconFacade falconFacade = FalconFacade.get();
                bitmap = falconFacade.cutImageKeepRatio(new File(path), fitSize[0], fitSize[1]);
            } catch (Throwable e) {
                logger.e(e, "processBySecondaryCutScaleType err, info: " + imageInfo);
            }
        }
        return bitmap;
    }

    /**
     * 根据二次裁剪方案进行裁剪
     */
    private static Bitmap cropBySecondaryScaleFromData(byte[] fileData, ImageInfo sourceImageInfo, ImageLoadReq imageInfo) {
        // Byte-array counterpart of cropBySecondaryScaleFromPath, and it likewise relies on the
        // caller's non-null check of the type.
        CutScaleType secondaryCutScaleType = imageInfo.options.secondaryCutScaleType;
        Bitmap bitmap = null;
        if (secondaryCutScaleType.isRegionCrop() || CompareUtils.in(secondaryCutScaleType, CutScaleType.CENTER_CROP, CutScaleType.AUTO_CUT_EXACTLY)) {
            bitmap = RegionCropProcessor.processRegionCrop(imageInfo, fileData, secondaryCutScaleType);
        } else { // fit size
            // 进行二次缩放
            Integer dw = imageInfo.options.getWidth();
            Integer dh = imageInfo.options.getHeight();
            // Fit size comes from the corrected dimensions read earlier from the bytes, so no
            // second parse is needed.
            int[] fitSize = ZoomHelper.getFitSize(AppUtils.getApplicationContext(), new Size(sourceImageInfo.correctWidth, sourceImageInfo.correctHeight), dw, dh);
            try {
                FalconFacade falconFacade = FalconFacade.get();
                // Like the path version, any Throwable here leaves bitmap null, and that null is
                // returned to process as its result.
                bitmap = falconFacade.cutImageKeepRatio(fileData, fitSize[0], fitSize[1]);
            } catch (Throwable e) {
                logger.e(e, "processBySecondaryCutScaleType err, info: " + imageInfo);
            }
        }
        return bitmap;
    }

    /**
     * 描述裁剪结果
     */
    private static String describeCutInfo(SmartCutInfo result){
        // Builds a readable form of the cutter result for debug logs. The bitmap and data fields
        // are appended through string concatenation, so they appear in their default string form.
        return "SmartCutInfo{" +
                "coordinate_x=" + result.coordinate_x +
                ", coordinate_y=" + result.coordinate_y +
                ", width=" + result.width +
                ", height=" + result.height +
                ", isUseSmartCut=" + result.isUseSmartCut +
                ", bitmap=" + result.bitmap +
                ", data=" + result.data +
                '}';
    }
}
