/*
 * Stand-in for the picture decoder of the scan SDK (its QR and bar code engine, native code of
 * its maker that the build cannot have). Only the members the project calls. It hands the
 * picture on to the ZXing reader; a picture with no code comes back as null, which callers
 * report as an empty or failed scan.
 */
package com.alipay.mobile.mascanengine.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.Map;

public class MaPictureEngineServiceImpl implements MaPictureEngineService {

    public MaScanResult process(Bitmap bitmap) {
        MultiMaScanResult results = decode(bitmap, 1);
        return results == null ? null : results.maScanResults[0];
    }

    public MultiMaScanResult processMultiMa(String path, int maxCount, boolean fromAlbum) {
        return decode(BitmapFactory.decodeFile(path), maxCount);
    }

    public MultiMaScanResult processMultiMaByFd(String path, Context context, int maxCount, boolean fromAlbum) {
        if (!path.startsWith("content://")) {
            return processMultiMa(path, maxCount, fromAlbum);
        }
        try {
            ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
            try {
                return decode(BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor()), maxCount);
            } finally {
                fd.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Up to maxCount codes of the picture, or null when it holds none. */
    private static MultiMaScanResult decode(Bitmap bitmap, int maxCount) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels), maxCount);
    }

    /** Up to maxCount codes of the image's light values, or null when it holds none. */
    static MultiMaScanResult decode(LuminanceSource source, int maxCount) {
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result[] found;
        try {
            found = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints);
        } catch (ReaderException e) {
            return null;
        }
        int count = Math.min(Math.max(maxCount, 1), found.length);
        MultiMaScanResult results = new MultiMaScanResult();
        results.maScanResults = new MaScanResult[count];
        for (int i = 0; i < count; i++) {
            MaScanResult result = new MaScanResult();
            result.text = found[i].getText();
            result.type = typeOf(found[i]);
            results.maScanResults[i] = result;
        }
        results.frameCount = 1;
        return results;
    }

    private static MaScanType typeOf(Result result) {
        switch (result.getBarcodeFormat()) {
            case QR_CODE:
            case AZTEC:
            case MAXICODE:
                return MaScanType.QR;
            case DATA_MATRIX:
                return MaScanType.DM;
            case PDF_417:
                return MaScanType.PDF417;
            case EAN_8:
            case EAN_13:
            case UPC_A:
            case UPC_E:
                return MaScanType.PRODUCT;
            default:
                return MaScanType.EXPRESS;
        }
    }
}
