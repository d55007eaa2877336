/*
 * Takes a URL-encoded code string from the launching intent, decodes it and hands it to the code
 * router to be routed as a QR code. onCreate creates a CodeRouteHost around this activity and
 * reads the "qrcode" and "sourceId" extras. For two specific source ids, it asks the scan SDK
 * export service to verify the code and then rewrites the source id. Verification scene data and a
 * valueFromRoute marker are packed into a JSON "extra" entry before executeCode is called. The
 * activity itself never calls finish.
 */
package com.alipay.mobile.scan.as.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.route.CodeRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CodeRouteActivity extends BaseFragmentActivity {
    private static final String logTag = CodeRouteActivity.class.getSimpleName();

    private String qrCodeText;

    private String sourceId;

    private CodeRouter scanHandler;

    /**
     * Created only when a decoded code is present; it always holds "code" and, in practice,
     * "extra", because the JSON string is non-empty unless building it threw.
     */
    Map<String, String> extraParams;

    public CodeRouteActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host has to exist before executeCode at the end of onCreate; it gives the router
        // this activity and its mApp.
        scanHandler = new CodeRouteHost(this);

        final Intent intent = getIntent();
        if (null != intent) {
            final Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String qrcode = bundle.getString("qrcode");
                if (!TextUtils.isEmpty(qrcode)) {
                    try {
                        // If a caught decoding exception occurs, qrCodeText stays null and no
                        // routing happens below.
                        qrCodeText = URLDecoder.decode(qrcode, "UTF-8");
                    }
                    catch (UnsupportedEncodingException e) {
                        ScanLogger.errorWithException(logTag, e.getLocalizedMessage(), e);
                    }
                    catch (IllegalArgumentException e) {
                        ScanLogger.errorWithException(logTag, e.getLocalizedMessage(), e);
                    }
                    // sourceId is read only when the qrcode extra is non-empty; otherwise it stays
                    // null and routing is skipped anyway.
                    sourceId = bundle.getString("sourceId", null);
                }
            }
        }

        if (!TextUtils.isEmpty(qrCodeText)) {
            extraParams = new HashMap<String, String>();
            extraParams.put("code", qrCodeText);
            ScanSdkExportService scanSdkExportService = (ScanSdkExportService)ServiceLocator.getInstance().getService(ScanSdkExportService.class.getName());

            String extra = null;
            boolean valueFromRoute = true;
            ScanSdkExportService.CheckInfo checkInfo = null;

            // Verification runs only when the service is registered and sourceId equals one of the
            // two listed values; in that case valueFromRoute becomes true only if checkVerifyInfo
            // returned data, and sourceId is replaced with "OuterScheme".
            if (scanSdkExportService != null && (TextUtils.equals(sourceId, "alipay-inside-sdk") || TextUtils.equals(sourceId, "alipay-inside-wallet"))) {
                checkInfo = scanSdkExportService.checkVerifyInfo(qrCodeText);
                valueFromRoute = checkInfo != null;
                sourceId = "OuterScheme";
            }

            try {
                // Example: with no checkInfo and valueFromRoute true, the JSON is
                // {"valueFromRoute":"true"}; putOpt skips null scene values, so a checkInfo with a
                // null scene adds no "scene" key.
                JSONObject jsonObject = new JSONObject();
                if (checkInfo != null) {
                    jsonObject.putOpt("scene", checkInfo.scene);
                    jsonObject.putOpt("sceneChannelId", checkInfo.sceneChannelId);
                }
                if (valueFromRoute) {
                    jsonObject.putOpt("valueFromRoute", "true");
                }
                extra = jsonObject.toString();

            } catch (Exception e) {
                ScanLogger.errorWithException(logTag, "onCreate(Json Error)", e);
            }

            // The sign bucket is cleared only after checkVerifyInfo has returned data.
            if (checkInfo != null && scanSdkExportService != null) {
                scanSdkExportService.clearSignBucket();
            }

            // extra is empty only when building the JSON threw; the literal then restores the
            // marker, and with valueFromRoute false no "extra" entry is added.
            if (TextUtils.isEmpty(extra)) {
                if (valueFromRoute) {
                    extraParams.put("extra", "{\"valueFromRoute\":\"true\"}");
                }
            } else {
                extraParams.put("extra", extra);
            }

            // Routing uses the sourceId after any rewrite to "OuterScheme".
            scanHandler.executeCode("qrCode", extraParams, sourceId);
        }
    }
}
