/*
 * Runs as a short-lived activity with no layout that installs a home-screen shortcut for scanning
 * and then closes. If ScanShortCutHelper reports that the phone supports shortcuts, onCreate
 * fetches the framework ShortCutService. It builds the label from a string resource and the icon
 * from a drawable, and tags the launch with source and sourceId both set to "shortcut". It then
 * asks the service to install a scheme shortcut. Failures are logged and sent to the scan log;
 * nothing is shown to the user.
 */
package com.alipay.mobile.scan.as.shortcut;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanShortCutHelper;
import com.alipay.phone.scancode.c.DrawableRes;
import com.alipay.phone.scancode.c.ScanStringRes;

import java.util.HashMap;
import java.util.Map;

public class ShortCutActivity extends BaseActivity {
    public ShortCutActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (ScanShortCutHelper.isPhoneSupportShortCut2()) {
            ShortCutService shortCutService = (ShortCutService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShortCutService.class.getName());
            String shortCutName = getString(ScanStringRes.scan_code);
            Bitmap shortCutIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.scan_shortcut_icon);
            Map<String, String> shortCutParams = new HashMap<String, String>();
            shortCutParams.put("source", "shortcut");
            shortCutParams.put("sourceId", "shortcut");
            try {
                // The app id is passed as a fixed literal. Any exception, including one from a
                // null service reference, is caught here, so onCreate still reaches finish.
                shortCutService.installAppSchemeShortCut("10000007", shortCutName, shortCutIcon, shortCutParams, null);
            } catch (Exception e) {
                ScanLogger.errorWithException("ScanShortCutHelper", "add short cut exception ", e);
                ScanLogLauncher.logScanCode(e.getMessage());
            }
        }
        // finish runs whether or not the device supported shortcuts or the install succeeded.
        finish();
    }
}
