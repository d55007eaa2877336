/*
 * Converts between the API-facing AP* image types and the image SDK's own types. Results (image
 * info, placeholder rect, decode, encode, color) go from SDK form to AP form, and options (crop,
 * decode, encode, placeholder) go from AP form to SDK form. Each static method builds a new object
 * and copies fields across one by one, so the methods share no state and need no call order. Only
 * the ImageInfo and CalcColorResult overloads accept null and return null. The others read fields
 * of their argument straight away, so a null input throws NullPointerException.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.APImageInfo;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.APImagePlaceHolderOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.APImagePlaceHolderRect;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APCropOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeResult;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.effect.APCalcColorResult;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APCenterCropMode;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APEncodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APEncodeResult;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APMaxLenMode;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APMinLenMode;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APSpecificCropMode;
import com.alipay.multimedia.img.ImageInfo;
import com.alipay.multimedia.img.ImageSize;
import com.alipay.multimedia.img.decode.CropOptions;
import com.alipay.multimedia.img.decode.DecodeOptions;
import com.alipay.multimedia.img.decode.DecodeResult;
import com.alipay.multimedia.img.encode.EncodeOptions;
import com.alipay.multimedia.img.encode.EncodeResult;
import com.alipay.multimedia.img.encode.mode.CenterCropMode;
import com.alipay.multimedia.img.encode.mode.MaxLenMode;
import com.alipay.multimedia.img.encode.mode.MinLenMode;
import com.alipay.multimedia.img.encode.mode.NoneScaleMode;
import com.alipay.multimedia.img.encode.mode.SpecificCropMode;
import com.alipay.multimedia.img.utils.ImageAssist;
import com.alipay.streammedia.utils.CalcColorResult;

/**
 * 图片SDK参数/返回值与APImageParam之间的转换
 */
public class AlipayImageParamConverter {

    /**
     * Null in gives null out; otherwise only width, height and orientation are carried over.
     */
    public static APImageInfo from(ImageInfo scr) {
        if (scr == null) {
            return null;
        }
        return new APImageInfo(scr.width, scr.height, scr.orientation);
    }

    /**
     * src must be non-null. All seven fields, including retCode, are copied unchanged with no
     * range checks.
     */
    public static APImagePlaceHolderRect from(ImageAssist.ImagePlaceHolderRect src) {
        APImagePlaceHolderRect rect = new APImagePlaceHolderRect();
        rect.cropLeft = src.cropLeft;
        rect.cropTop = src.cropTop;
        rect.dstHeight = src.dstHeight;
        rect.dstWidth = src.dstWidth;
        rect.retCode = src.retCode;
        rect.srcWidth = src.srcWidth;
        rect.srcHeight = src.srcHeight;
        return rect;
    }

    /**
     * result must be non-null. The bitmap and extra references are assigned, so both result
     * objects point at the same bitmap and extra objects.
     */
    public static APDecodeResult from(DecodeResult result) {
        APDecodeResult apDecodeResult = new APDecodeResult();
        apDecodeResult.bitmap = result.bitmap;
        apDecodeResult.code = result.code;
        apDecodeResult.extra = result.extra;
        // Without this guard a decode that reports no source info would throw here. When srcInfo
        // is null, apDecodeResult.srcInfo keeps the default from APDecodeResult's constructor.
        if (result.srcInfo != null) {
            apDecodeResult.srcInfo = new APImageInfo(result.srcInfo.width, result.srcInfo.height, result.srcInfo.orientation);
        }
        return apDecodeResult;
    }

    /**
     * Unlike the decode and encode overloads, this one tolerates null and returns null for it.
     */
    public static APCalcColorResult from(CalcColorResult result) {
        APCalcColorResult apResult = null;
        if (result != null) {
            apResult = new APCalcColorResult();
            apResult.black = result.black;
            apResult.blue = result.blue;
            apResult.green = result.green;
            apResult.red = result.red;
        }
        return apResult;
    }

    /**
     * result must be non-null. encodeData is assigned by reference, so both results share one
     * array.
     */
    public static APEncodeResult from(EncodeResult result) {
        APEncodeResult encodeResult = new APEncodeResult();
        encodeResult.code = result.code;
        encodeResult.encodeData = result.encodeData;
        encodeResult.extra = result.extra;
        encodeResult.encodeFilePath = result.encodeFilePath;
        // Same guard as for decode: imageInfo is rebuilt only when the SDK supplied it, and is
        // otherwise left at its default.
        if (result.imageInfo != null) {
            encodeResult.imageInfo = new APImageInfo(result.imageInfo.width, result.imageInfo.height, result.imageInfo.orientation);
        }
        return encodeResult;
    }

    /**
     * options and options.cutSize must both be non-null. cutSize is rebuilt as a new ImageSize,
     * while startPoint is assigned by reference.
     */
    public static CropOptions from(APCropOptions options) {
        CropOptions result = new CropOptions();
        result.cutSize = new ImageSize(options.cutSize.getWidth(), options.cutSize.getHeight());
        result.autoUseAshmem = options.autoUseAshmem;
        result.startPoint = options.startPoint;
        result.autoRotate = options.autoRotate;
        result.inPreferredConfig = options.inPreferredConfig;
        result.smartFaceCut = options.smartFaceCut;
        result.usePreferSizeInstead = options.usePreferSizeInstead;
        result.inPreferQualityOverSpeed = options.inPreferQualityOverSpeed;
        result.scaleType = options.scaleType;
        result.inPerformance = options.inPerformance;
        result.forceRotate = options.forceRotate;
        return result;
    }

    /**
     * The SDK type is spelled out in full here, although DecodeOptions is also imported.
     */
    public static com.alipay.multimedia.img.decode.DecodeOptions from(APDecodeOptions options) {
        com.alipay.multimedia.img.decode.DecodeOptions result = new com.alipay.multimedia.img.decode.DecodeOptions();
        result.inPreferQualityOverSpeed = options.inPreferQualityOverSpeed;
        result.inPreferredConfig = options.inPreferredConfig;
        result.autoUseAshmem = options.autoUseAshmem;
        result.autoRotate = options.autoRotate;
        result.forceRotate = options.forceRotate;
        // Only the max-length and min-length modes are translated, carrying over len (for example
        // MaxLenMode with len 1280 becomes DecodeOptions.MaxLenMode(1280)). A null mode or any
        // other mode class fails both instanceof checks and leaves result.mode at the SDK default.
        if (options.mode instanceof APDecodeOptions.MaxLenMode) {
            result.mode = new DecodeOptions.MaxLenMode(((APDecodeOptions.MaxLenMode) options.mode).len);
        } else if (options.mode instanceof APDecodeOptions.MinLenMode) {
            result.mode = new DecodeOptions.MinLenMode(((APDecodeOptions.MinLenMode) options.mode).len);
        }
        return result;
    }

    public static EncodeOptions from(APEncodeOptions options) {
        EncodeOptions result = new EncodeOptions();
        result.quality = options.quality;
        result.requireOutputInfo = options.requireOutputInfo;
        result.outFormat = options.outFormat;
        result.outputFile = options.outputFile;
        result.autoRotate = options.autoRotate;
        result.forceRotate = options.forceRotate;
        // Dispatches on the numeric type code instead of the class, so options.mode must be
        // non-null. Each cast assumes the code matches the concrete class; a mismatch throws
        // ClassCastException.
        switch (options.mode.type) {
            // Type codes 0 to 4 map to max length, min length, center crop, specific crop and no
            // scaling, and each mode's sizes are copied into the SDK mode's constructor.
            case 0:
                result.mode = new MaxLenMode(((APMaxLenMode) options.mode).len);
                break;
            case 1:
                result.mode = new MinLenMode(((APMinLenMode) options.mode).len);
                break;
            case 2:
                APCenterCropMode tmp = (APCenterCropMode) options.mode;
                result.mode = new CenterCropMode(tmp.width, tmp.height);
                break;
            case 3:
                APSpecificCropMode tmp2 = (APSpecificCropMode) options.mode;
                result.mode = new SpecificCropMode(tmp2.x, tmp2.y, tmp2.width, tmp2.height);
                break;
            case 4:
                result.mode = new NoneScaleMode();
                break;
            // An unknown type code leaves result.mode at whatever EncodeOptions sets by default.
            default:// NOOP
        }
        return result;
    }

    /**
     * options must be non-null. This is a plain field-by-field copy with no validation of sizes,
     * crop offsets or rotation.
     */
    public static ImageAssist.ImagePlaceHolderOptions from(APImagePlaceHolderOptions options) {
        ImageAssist.ImagePlaceHolderOptions result = new ImageAssist.ImagePlaceHolderOptions();
        result.jpgFile = options.jpgFile;
        result.srcWidth = options.srcWidth;
        result.srcHeight = options.srcHeight;
        result.dstWidth = options.dstWidth;
        result.dstHeight = options.dstHeight;
        result.maxDimension = options.maxDimension;
        result.minDimension = options.minDimension;
        result.cropX = options.cropX;
        result.cropY = options.cropY;
        result.cropMode = options.cropMode;
        result.rotate = options.rotate;
        result.needMirror = options.needMirror;
        return result;
    }
}
