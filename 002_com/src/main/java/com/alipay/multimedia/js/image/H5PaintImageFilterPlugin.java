/*
 * Exposes a "paintImage" bridge action that applies an oil-paint filter to a Base64 image sent
 * from a web page. onPrepare registers the action, and handleEvent reads the "data" parameter and
 * hands the work to Utils.execute. The runnable decodes the Base64 to a Bitmap, runs
 * MultimediaImageProcessor.pictureOilFilter, re-encodes the result and sends it back under
 * "image". Every failure goes through sendErrorResult, which builds the reply JSON with a numeric
 * code and a message from getResultMessage.
 */
package com.alipay.multimedia.js.image;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.multimedia.js.base.MMH5SimplePlugin;
import com.alipay.multimedia.js.utils.Base64Utils;
import com.alipay.multimedia.js.utils.Logger;
import com.alipay.multimedia.js.utils.Utils;

public class H5PaintImageFilterPlugin extends MMH5SimplePlugin {
    public static final String ACTIONS = "paintImage";

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Adding ACTIONS to the filter is what routes "paintImage" calls to handleEvent.
        filter.addAction(ACTIONS);
    }

    /**
     * Every path returns true, so the event always counts as handled, and failures reach the page
     * only through the reply JSON.
     */
    @Override
    public boolean handleEvent(H5Event action, H5BridgeContext bridgeContext) {
        Logger.debug("H5PaintImageFilter", "handleEvent event: " + action + ", context: " + bridgeContext);

        final String imageData;
        imageData = getStringParam(action, "data");

        // Missing or empty data is answered with -4 ("param error") before any work is handed to
        // Utils.execute.
        if (TextUtils.isEmpty(imageData)) {
            sendErrorResult(bridgeContext, -4);
            return true;
        }

        // If Utils.execute returns false, a generic UNKNOWN_ERROR is sent instead of any result
        // from the runnable.
        if (Utils.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap inputBmp;
                try {
                    inputBmp = Base64Utils.decodeBase64(imageData);
                    // A null bitmap maps to -1, while a thrown exception maps to -2, and both
                    // return early so the filter never runs.
                    if (inputBmp == null) {
                        sendErrorResult(bridgeContext, -1);
                        return;
                    }
                } catch (Exception e) {
                    Logger.error("H5PaintImageFilter", "handleEvent error", e);
                    sendErrorResult(bridgeContext, -2);
                    return;
                }

                try {
                    // Exceptions here, including from the service lookup or the filter, also map
                    // to -2, the same code as decode exceptions.
                    MultimediaImageProcessor imageProcessor =
                            (MultimediaImageProcessor) Utils.getService(MultimediaImageProcessor.class);
                    Bitmap oilImage = imageProcessor.pictureOilFilter(inputBmp);
                    String resultStr = Base64Utils.encodeToBase64(oilImage);
                    // An empty encoding is reported as -3 rather than as a success with no image.
                    if (!TextUtils.isEmpty(resultStr)) {
                        JSONObject resultData = new JSONObject();
                        resultData.put("status", 0);
                        resultData.put("msg", getResultMessage(0));
                        resultData.put("image", resultStr);
                        bridgeContext.sendBridgeResult(resultData);
                    } else {
                        sendErrorResult(bridgeContext, -3);
                    }
                } catch (Exception e) {
                    Logger.error("H5PaintImageFilter", "handleEvent error", e);
                    sendErrorResult(bridgeContext, -2);
                }
            }
        })) {
            return true;

        } else {
            bridgeContext.sendError(action, H5Event.Error.UNKNOWN_ERROR);
            return true;
        }
    }

    static void sendErrorResult(H5BridgeContext bridgeContext, int error) {
        JSONObject resultData = new JSONObject();
        // Status and error carry the same code, so -3 gives {"status":-3,"error":-3,"msg":"encode
        // error"}.
        resultData.put("status", error);
        resultData.put("error", error);
        resultData.put("msg", getResultMessage(error));
        bridgeContext.sendBridgeResult(resultData);
    }

    static String getResultMessage(int error) {
        String msg;
        switch (error) {
            case 0:
                msg = "";
                break;
            case -4:
                msg = "param error";
                break;
            case -3:
                msg = "encode error";
                break;
            case -2:
                msg = "process error";
                break;
            case -1:
                msg = "decode error";
                break;
            // Any code other than 0 or -1 to -4 maps to "unknown".
            default:
                msg = "unknown";
                break;
        }
        return msg;
    }
}
