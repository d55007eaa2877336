/*
 * Renders the content string as a QR code or CODE_128 barcode image and returns it to the page as
 * a PNG data URI. getQRCodeImage checks and reads the bridge parameters. generateBase64Code draws
 * the bitmap with ZXingHelper and encodes it to base64. sendError logs each failure and reports it
 * with code 102 for bad arguments or 103 for rendering.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5QRCodePlugin extends H5SimplePlugin{
    private static final String TAG = "H5QRCodePlugin";
    private static final String GET_QR_CODE_IMAGE = "getQRCodeImage";
    private static final String FORMAT_QR_CODE = "QRCODE";

    /*错误码*/
    private static final int ARGUMENT_ERROR = 102;
    /**
     * Used when the bitmap cannot be created or encoded, while 102 covers bad arguments.
     */
    private static final int GEN_QR_ERROR = 103;

    private void getQRCodeImage(H5Event event, H5BridgeContext context) {
        String content = H5Utils.getString(event.getParam(), "content", null);
        if (TextUtils.isEmpty(content)) {
            sendError(context, ARGUMENT_ERROR, "content is empty");
            return;
        }

        // Width and height default to 0, so missing or non-positive values are rejected before any
        // drawing.
        int width = H5Utils.getInt(event.getParam(), "width", 0);
        int height = H5Utils.getInt(event.getParam(), "height", 0);
        if (width <= 0 || height <= 0) {
            sendError(context, ARGUMENT_ERROR, "invalid width or height");
            return;
        }

        String bgColor = H5Utils.getString(event.getParam(), "bgColor", "");
        int bgInt = 0;
        // Only strings longer than six characters are parsed. "#FF0000" (7 characters) is parsed,
        // while "FF0000" leaves bgInt at 0. Color.parseColor throws IllegalArgumentException on an
        // unknown format, and it is not caught here.
        if (!TextUtils.isEmpty(bgColor) && bgColor.length() > 6) {
            bgInt = Color.parseColor(bgColor);
        }

        String format_temp = H5Utils.getString(event.getParam(), "format", FORMAT_QR_CODE);
        String logo = H5Utils.getString(event.getParam(), "avatar", "");

        // Defaults to 2 when "erLevel" is absent and is converted with
        // ErrorCorrectionLevel.forBits below.
        int errorCorrectionLevel = H5Utils.getInt(event.getParam(), "erLevel", 2);

        Bitmap bitmap = null;
        // The avatar is decoded only for QR output; the CODE_128 branch always passes null as the
        // logo.
        if (FORMAT_QR_CODE.equals(format_temp) && !TextUtils.isEmpty(logo)) {
            bitmap = H5ImageUtil.base64ToBitmap(logo);
        }

        String cornerColor = H5Utils.getString(event.getParam(), "cornerColor", "");
        // Corner color defaults to black and follows the same longer-than-six rule as bgColor.
        int cornerInt = Color.BLACK;
        if (!TextUtils.isEmpty(cornerColor) && cornerColor.length() > 6) {
            cornerInt = Color.parseColor(cornerColor);
        }

        String logTitle = H5Utils.getString(event.getParam(), "barcodeText", null);
        // Any format other than exactly "QRCODE" falls to CODE_128.
        if (FORMAT_QR_CODE.equals(format_temp)) {
            //当是二维码时
            this.generateBase64Code(context, content, BarcodeFormat.QR_CODE, bgInt, width, height, bitmap, cornerInt, logTitle, ErrorCorrectionLevel.forBits(errorCorrectionLevel));
        }else{
            this.generateBase64Code(context, content, BarcodeFormat.CODE_128, bgInt, width, height, null, cornerInt, logTitle, ErrorCorrectionLevel.forBits(errorCorrectionLevel));
        }
    }

    private void generateBase64Code(H5BridgeContext context, String content, BarcodeFormat barcodeFormat, int bgColor, int width, int height, Bitmap logo, int cornerColor, String tipText, ErrorCorrectionLevel errorCorrectionLevel) {
        // A null bitmap means ZXingHelper could not render the content.
        Bitmap bitmap = ZXingHelper.createCodeBitmap(content, barcodeFormat, bgColor, width, height, errorCorrectionLevel, logo, cornerColor, tipText);
        if (bitmap == null) {
            sendError(context, GEN_QR_ERROR, "content to bitmap error");
            return;
        }

        String base64 = H5ImageUtil.bitmapToString(bitmap, "png");
        if (base64 == null) {
            sendError(context, GEN_QR_ERROR, "bitmap to base64 error");
            return;
        }

        // Recycling after encoding frees the pixel memory, since only the base64 string is
        // returned.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // The prefix makes the result usable directly as an image source, for example
        // "data:image/png;base64,iVBOR...".
        String imageString = "data:image/png;base64," + base64;
        if (context != null) {
            context.sendBridgeResult("image", imageString);
        }
    }

    private void sendError(H5BridgeContext context, int code, String msg) {
        H5Log.d(TAG, "send error: " + msg);
        if (context != null) {
            context.sendError(code, msg);
        }
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Returns true for every action it receives, but only getQRCodeImage produces a reply.
        if (GET_QR_CODE_IMAGE.equals(event.getAction())) {
            getQRCodeImage(event, context);
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(GET_QR_CODE_IMAGE);
    }
}
