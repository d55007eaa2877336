/*
 * Handles the "scan" bridge action by opening the scan service for either QR codes or barcodes.
 * The "type" parameter chooses the code type and "actionType" chooses the mode. In "scan" mode,
 * ScanResultCallback gets the result together with the bridge context. In "scanAndRoute" mode the
 * request goes to the service's scanAndRoute and this code sends no reply.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5ScanPlugin extends H5SimplePlugin {

    public static final String TAG = "H5ScanPlugin";

    public static final String SCAN = "scan";
    private static final String SCAN_QR = "qr";
    private static final String SCAN_BAR = "bar";

    private static final String ACTIONTYPE_SCAN = "scan";
    private static final String ACTIONTYPE_SCANANDROUTE = "scanAndRoute";

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (SCAN.equals(action)) {
            scan(event, bridgeContext);
        }
        // Returns true for every action, but only SCAN is added in onPrepare, so other actions do
        // not normally reach this method.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(SCAN);
    }

    private void scan(H5Event event, final H5BridgeContext bridgeContext) {
        JSONObject params = event.getParam();
        String scanTypeParam = params.getString("type");
        ScanRequest.ScanType scanType;
        // "bar" maps to BARCODE and "qr" to QRCODE, with case-sensitive matching. Any other value,
        // for example "QR" or a missing type, gets an INVALID_PARAM error and no scan starts.
        if (SCAN_BAR.equals(scanTypeParam)) {
            scanType = ScanRequest.ScanType.BARCODE;
        } else if (SCAN_QR.equals(scanTypeParam)) {
            scanType = ScanRequest.ScanType.QRCODE;
        } else {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        // An absent actionType defaults to "scan", which returns the result to the page.
        String actionType = H5Utils.getString(params, "actionType", ACTIONTYPE_SCAN);

        ScanService scan = (ScanService) NebulaBiz.findServiceByInterface(ScanService.class
                .getName());

        // sourceId is the page's "appId" start parameter. It stays empty when the target is not a
        // page or the key is absent.
        String sourceId = "";
        if (event.getTarget() instanceof H5Page) {
            sourceId = H5Utils.getString(((H5Page) event.getTarget()).getParams(), "appId",
                    "");
        }

        ScanRequest scanRequest = new ScanRequest().setScanType(scanType).setSourceId(sourceId);

        // Any actionType other than "scan" or "scanAndRoute" starts no scan and sends no bridge
        // reply.
        if (TextUtils.equals(actionType, ACTIONTYPE_SCAN)) {
            // The callback also gets the raw type string, "qr" or "bar", along with the bridge
            // context.
            scan.scan(scanRequest, new ScanResultCallback(this, bridgeContext, scanTypeParam));
        } else if(TextUtils.equals(actionType, ACTIONTYPE_SCANANDROUTE)) {
            scan.scanAndRoute(scanRequest);
        }

    }

}
