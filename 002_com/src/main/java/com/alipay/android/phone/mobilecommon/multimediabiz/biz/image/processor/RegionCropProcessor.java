package com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.processor;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.ImageLoadReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.multimedia.img.ImageInfo;
import com.alipay.multimedia.img.ImageSize;
import com.alipay.multimedia.img.decode.CropOptions;
import com.alipay.multimedia.img.decode.DecodeOptions;
import com.alipay.multimedia.img.decode.DecodeResult;
import com.alipay.multimedia.img.decode.ImageDecoder;

import java.io.File;

/**
 * Region crop: the largest region of the asked width:height ratio is cut from the picture (turned
 * upright by its EXIF orientation) and scaled to the asked size. REGION_CROP_CENTER_TOP keeps the
 * top of the picture; every other type keeps its centre. Null when the picture can't be decoded.
 */
public class RegionCropProcessor {
    private static final Logger logger = Logger.getLogger("RegionCropProcessor");

    public static Bitmap processRegionCrop(ImageLoadReq req, File file, CutScaleType cutScaleType) {
        if (file == null) {
            return null;
        }
        ImageInfo info = ImageInfo.getImageInfo(file.getAbsolutePath());
        return crop(req, info, ImageDecoder.decodeBitmap(file, decodeOptions(req, info)), cutScaleType);
    }

    public static Bitmap processRegionCrop(ImageLoadReq req, byte[] data, CutScaleType cutScaleType) {
        if (data == null) {
            return null;
        }
        ImageInfo info = ImageInfo.getImageInfo(data);
        return crop(req, info, ImageDecoder.decodeBitmap(data, decodeOptions(req, info)), cutScaleType);
    }

    /** Decodes only as large as the cut region needs to cover the asked size. */
    private static DecodeOptions decodeOptions(ImageLoadReq req, ImageInfo info) {
        DecodeOptions options = new DecodeOptions();
        int dw = req.options.getWidth() != null ? req.options.getWidth() : 0;
        int dh = req.options.getHeight() != null ? req.options.getHeight() : 0;
        if (dw > 0 && dh > 0 && info.correctWidth > 0 && info.correctHeight > 0) {
            float scale = Math.max((float) dw / info.correctWidth, (float) dh / info.correctHeight);
            if (scale < 1f) {
                options.mode = new DecodeOptions.MaxLenMode((int) Math.ceil(Math.max(info.width, info.height) * scale));
            }
        }
        return options;
    }

    private static Bitmap crop(ImageLoadReq req, ImageInfo info, DecodeResult decoded, CutScaleType cutScaleType) {
        if (!decoded.isSuccess()) {
            logger.d("processRegionCrop decode failed, info: " + info + ", req: " + req);
            return null;
        }
        Bitmap bitmap = decoded.bitmap;
        boolean turned = info.rotation == ImageInfo.ROTATION_90 || info.rotation == ImageInfo.ROTATION_270;
        int bw = turned ? bitmap.getHeight() : bitmap.getWidth();
        int bh = turned ? bitmap.getWidth() : bitmap.getHeight();
        int dw = req.options.getWidth() != null ? req.options.getWidth() : 0;
        int dh = req.options.getHeight() != null ? req.options.getHeight() : 0;
        if (dw <= 0 || dh <= 0) {
            dw = bw;
            dh = bh;
        }
        int cw = bw;
        int ch = bh;
        if ((long) bw * dh > (long) bh * dw) {
            cw = Math.max(1, Math.round((float) bh * dw / dh));
        } else {
            ch = Math.max(1, Math.round((float) bw * dh / dw));
        }
        CropOptions cropOptions = new CropOptions();
        cropOptions.cropMode = CropOptions.CROP_MODE_SPECIFIC;
        cropOptions.systemCropNew = ConfigManager.getInstance().getCommonConfigItem().imageProcessorConf.systemCropNew == 1;
        cropOptions.cutSize = new ImageSize(cw, ch);
        cropOptions.startPoint = new Point((bw - cw) / 2, cutScaleType == CutScaleType.REGION_CROP_CENTER_TOP ? 0 : (bh - ch) / 2);
        Bitmap cut = ImageDecoder.processBitmap(bitmap, info.rotation, cropOptions).bitmap;
        if (cut == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(cut, dw, dh, true);
        if (scaled != cut) {
            cut.recycle();
        }
        if (bitmap != cut && bitmap != scaled) {
            bitmap.recycle();
        }
        return scaled;
    }
}
