/*
 * Trampoline activity that reads a route type from its intent extras, launches the target, and
 * then finishes. For "h5", it copies the extras into an H5Bundle, uses rout_target_key as the url,
 * and starts a page through the H5 service. For "app", it starts a micro app whose start parameter
 * is rout_target_key and passes the extras along. Any other type, or a missing intent or missing
 * extras, launches nothing.
 */
package com.alipay.mobile.pagerouter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (null == intent) {
                return;
            }
            Bundle bundle = intent.getExtras();
            if (null == bundle) {
                return;
            }
            String type = bundle.getString("routtype");
            if ("h5".equals(type)) {
                H5Bundle h5Bundle = new H5Bundle();
                // The nested mExtras bundle, which mergeParams also writes into, is removed so
                // that only the flat keys are forwarded.
                bundle.remove("mExtras");
                String url = bundle.getString("rout_target_key");
                // When rout_target_key is empty, any existing url extra is left as it is.
                if (!TextUtils.isEmpty(url)) {
                    bundle.putString("url", url);
                }
                h5Bundle.setParams(bundle);
                ((H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName())).startPage(null,h5Bundle);
            } else if ("app".equals(type)) {
                bundle.remove("mExtras");
                String startParam = bundle.getString("rout_target_key");
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, startParam, bundle);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("RouterActivity",e);
        } finally {
            // The finally block runs on every path, including the early returns and caught
            // exceptions, so this screen never stays open.
            finish();
        }
    }
}
