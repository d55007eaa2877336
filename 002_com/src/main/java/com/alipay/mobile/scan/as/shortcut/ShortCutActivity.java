/*
 * Shows a transparent, layout-less screen that may pin a scan shortcut and then closes itself. A
 * shortcut is added only when the helper reports support and none exists yet. It is built from the
 * scan_code string and the scan_shortcut_icon drawable. Success or failure is logged on a
 * background executor.
 */
package com.alipay.mobile.scan.as.shortcut;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.scan.util.ScanAddShortcutErrorLogTask;
import com.alipay.mobile.scan.util.ScanAddShortcutLogTask;
import com.alipay.mobile.scan.util.ScanShortCutHelper;
import com.alipay.phone.scancode.config2.DrawableRes;
import com.alipay.phone.scancode.config2.StringRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

public class ShortCutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar translucent. The activity sets no content view and finishes inside
        // onCreate, so this flag is all that changes the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The shortcut is installed only when the phone supports it and it is not there yet.
        // finish() is reached either way.
        if(ScanShortCutHelper.isPhoneSupportShortCut2() && !ScanShortCutHelper.hasInstalledShortCut()){
            // The service is looked up on each launch from the application-wide context. If the
            // lookup returns null, the install call throws a NullPointerException, which the catch
            // block below handles.
            ShortCutService shortCutSvr = (ShortCutService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShortCutService.class.getName());
            String shortCutName = this.getString(StringRes.scan_code);
            Bitmap iconDefault = BitmapFactory.decodeResource(this.getResources(), DrawableRes.scan_shortcut_icon);

            // Both source and sourceId are fixed to "shortcut" and handed to the service as the
            // shortcut's parameters, together with a fixed id string and a null last argument.
            Map<String,String> param = new HashMap<String,String>();
            param.put("source", "shortcut");
            param.put("sourceId", "shortcut");
            try{
                shortCutSvr.installAppSchemeShortCut("10000007",shortCutName, iconDefault, param, null);
                // The success log task is queued only after the install call returns without
                // throwing. Any exception skips it and queues the error task with the exception
                // message instead.
                BackgroundExecutor.execute(new ScanAddShortcutLogTask());
            }catch (Exception e){
                Logger.e("ScanShortCutHelper", "add short cut exception : " + e.getMessage());
                BackgroundExecutor.execute(new ScanAddShortcutErrorLogTask(e.getMessage()));
            }
        }

        finish();
    }
}
