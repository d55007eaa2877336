package com.alipay.android.phone.mobilecommon.multimedia.api;

import android.graphics.Bitmap;

import java.io.File;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeResult;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APEncodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APEncodeResult;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The image processor of the multimedia framework: decodes image files into bitmaps and encodes
 * (compresses) bitmaps with the given options. Callers find it through the micro application
 * context by this class's name.
 */
public abstract class MultimediaImageProcessor extends ExternalService {

    /** Compresses the bitmap as the options say; the result carries the code and the bytes. */
    public abstract APEncodeResult compress(Bitmap bitmap, APEncodeOptions options);

    /** Decodes the image file as the options say; the result carries the code and the bitmap. */
    public abstract APDecodeResult decodeBitmap(File file, APDecodeOptions options);

    /** Paints the bitmap over as an oil painting and returns the new bitmap. */
    public abstract Bitmap pictureOilFilter(Bitmap bitmap);

    /** The frame at the index of the gif file at the path; -1 asks for no particular frame. */
    public abstract Bitmap extractGifFrame(String path, int index);
}
