/*
 * Hosts a scan fragment for a tool-style scan and decides what happens to each decoded result.
 * onCreate turns intent options (route support, scan type, hint, title and action texts) into
 * fragment arguments, installs a BaseScanFragment in the container and passes this activity to it
 * through setRouter. handleResultWithFlag, also reached through handleResult, maps the scan type
 * to a coarse label and builds router parameters. It then either returns the code straight to the
 * caller or passes it to routeQrCode on ToolsCaptureHost, adding a ToolsResultCallback when the
 * caller needs the routed result back. Success or cancellation is also reported to ScanService.
 */
package com.alipay.mobile.scan.as.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobile.scan.ui.ScanResultHandler;
import com.alipay.phone.scancode.c.ScanIdRes;
import com.alipay.phone.scancode.c.ScanLayoutRes;
import com.alipay.phone.scancode.route.CodeRouter;

import java.util.HashMap;
import java.util.Map;

public class ToolsCaptureActivity extends BaseFragmentActivity implements ScanResultHandler {
    /**
     * Read from the "routeSupport" extra, defaulting to false; when true, results always go
     * through the router.
     */
    private boolean    routeSupport;
    private Bundle     extras;
    private CodeRouter scanHandler;
    private BaseScanFragment scanFragment;
    private ScanService scanService;
    /**
     * Label set by handleResultWithFlag and later read by ToolsResultCallback when it builds the
     * result intent.
     */
    String maType;

    public ToolsCaptureActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Looks up ScanService on every call and reports success (with the result intent) or
     * cancellation (with null) to it.
     */
    void notifyScanResult(boolean isSuccess, Intent intent) {
        scanService = (ScanService)mApp.getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
        scanService.notifyScanResult(isSuccess, intent);
    }

    @Override
    public final boolean handleResult(final MaScanResult scanResult) {
        return this.handleResultWithFlag(scanResult, false);
    }

    @Override
    public final boolean handleResultWithFlag(final MaScanResult scanResult, final boolean isFromAlbum) {
        // A null result counts as handled, and the activity stays open.
        if (scanResult == null) {
            return true;
        }

        String scanCode = scanResult.text;
        String typeStr = "error";
        // Example: a MEDICINE scan maps to "barCode", GEN3 to "qrCode" and DM to "lottery"; any
        // type not listed keeps "error".
        if (MaScanType.PRODUCT == scanResult.type || MaScanType.MEDICINE == scanResult.type || MaScanType.EXPRESS == scanResult.type) {
            typeStr = "barCode";
        } else if (MaScanType.QR == scanResult.type || MaScanType.TB_ANTI_FAKE == scanResult.type || MaScanType.TB_4G == scanResult.type) {
            typeStr = "qrCode";
        } else if (MaScanType.GEN3 == scanResult.type) {
            typeStr = "qrCode";
        } else if (MaScanType.DM == scanResult.type) {
            typeStr = "lottery";
        }
        maType = typeStr;

        Intent intent = getIntent();
        String dataType = intent.getStringExtra("dataType");
        String callBackUrl = intent.getStringExtra("callBackUrl");

        String sourceId = null;
        if (extras != null) {
            sourceId = extras.getString("sourceId", null);
        }
        Map<String ,String> extraParams = new HashMap<String, String>();
        extraParams.put("code", scanCode);
        if (isFromAlbum) {
            extraParams.put("imageChannel", "album");
        } else {
            extraParams.put("imageChannel", "camera");
        }
        String extra = extras != null ? extras.getString("extra", null) : null;
        if (!TextUtils.isEmpty(extra)) {
            extraParams.put("extra", extra);
        }

        // Direct return: with routing off and neither callBackUrl nor dataType given, the raw text
        // becomes the result Uri, the type's string form and maType are added, and the activity
        // finishes without routing.
        if (!routeSupport && TextUtils.isEmpty(callBackUrl) && TextUtils.isEmpty(dataType)) {
            String text = scanResult.text;
            Intent mIntent = new Intent();
            Uri uri = Uri.parse(text);
            mIntent.setData(uri);
            mIntent.putExtra("etaoResultType", String.valueOf(scanResult.type));
            mIntent.putExtra("MaType", maType);
            setResult(Activity.RESULT_OK, mIntent);
            notifyScanResult(true, mIntent);
            finish();
            return true;
        }

        // Reaching this point with routing off and no callBackUrl means dataType is set, so the
        // router gets a callback that returns the result and finishes this activity; when routing
        // is on or a callBackUrl exists, no callback is passed.
        if (!routeSupport && TextUtils.isEmpty(callBackUrl)) {
            scanHandler.routeQrCode("qrCode", extraParams, dataType, callBackUrl, new ToolsResultCallback(this), sourceId);
        } else {
            scanHandler.routeQrCode("qrCode", extraParams, dataType, callBackUrl, null, sourceId);
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations remove the exit transition on every finish path, including the ones from
        // ToolsResultCallback.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // scanFragment is created in onCreate, which runs before any activity result can arrive.
        scanFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A back press reports a failed scan with no data to ScanService.
        notifyScanResult(false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ScanLayoutRes.activity_scan);

        // The fade-in animation is looked up by name; 0 means the resource is missing, and the
        // default transition is kept.
        int fadeIn = getResources().getIdentifier("scan_fade_in", "anim", getPackageName());
        if (fadeIn != 0) {
            overridePendingTransition(fadeIn, 0);
        }

        scanHandler = new ToolsCaptureHost(this);

        scanFragment = new BaseScanFragment();
        Bundle args = new Bundle();
        // These defaults select the main UI; a scanType of "bar" or "qr" (case-insensitive)
        // switches to the matching tool UI, and any other value keeps the defaults.
        args.putString("key_scan_type", "scan_type_ma");
        args.putString("key_ma_ui_type", "ui_main");

        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
            routeSupport = intent.getBooleanExtra("routeSupport", false);

            String scanType = intent.getStringExtra("scanType");
            if ("bar".equalsIgnoreCase(scanType)) {
                args.putString("key_scan_type", "scan_type_ma");
                args.putString("key_ma_ui_type", "ui_tool_bar");
            } else if ("qr".equalsIgnoreCase(scanType)){
                args.putString("key_scan_type", "scan_type_ma");
                args.putString("key_ma_ui_type", "ui_tool_qr");
            }
            String viewText = intent.getStringExtra("viewText");
            if (!TextUtils.isEmpty(viewText)) {
                args.putString("key_notice_text", viewText);
            }

            String titleText = intent.getStringExtra("titleText");
            if (!TextUtils.isEmpty(titleText)) {
                args.putString("titleText", titleText);
            }

            String actionText = intent.getStringExtra("actionText");
            String actionUrl = intent.getStringExtra("actionUrl");
            // Action text and URL are forwarded only as a pair; if either is empty, neither is
            // sent.
            if (!TextUtils.isEmpty(actionText) && !TextUtils.isEmpty(actionUrl)) {
                args.putString("actionText", actionText);
                args.putString("actionUrl", actionUrl);
            }
        }

        scanFragment.setArguments(args);
        scanFragment.setRouter(this);

        getSupportFragmentManager().beginTransaction().replace(ScanIdRes.scan_frag_container, scanFragment).commit();
    }

    /**
     * Returns false for every result.
     */
    public final boolean checkResult(MaScanResult scanResult) {
        return false;
    }

    /**
     * The hint is the sourceId extra, or an empty string when the extras or the key are missing.
     */
    public final String getHintText() {
        return extras != null ? extras.getString("sourceId", "") : "";
    }
}
