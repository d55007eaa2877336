/*
 * Rebuilds an H5 event from the intent extras and sends it through H5Service, using a bridge
 * context stored beforehand in a static field by setH5Bridge. onDestroy clears that field, so
 * setH5Bridge has to be called before each launch of this activity for the event to carry a bridge
 * context.
 */
package com.alipay.mobile.nebulabiz.process;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.handler.H5ProcessUtil;
import com.alipay.mobile.nebulabiz.process.mock.H5MockBridgeContext;

public class H5ProcessTransActivity extends H5BaseActivity {

    private static final String TAG = "H5ProcessTransActivity";
    /**
     * Holds one bridge context for the whole process; calling setH5Bridge again before onCreate
     * replaces the earlier one.
     */
    private static H5BridgeContext h5BridgeContext;

    public static void setH5Bridge(H5BridgeContext h5BridgeContext) {
        H5ProcessTransActivity.h5BridgeContext = h5BridgeContext;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras there is no event to rebuild, so the activity closes at once.
        if (bundle == null) {
            H5Log.e(TAG, "bundle==null");
            finish();
            return;
        }
        H5Event event = H5ProcessUtil.bundleToH5Event(bundle);
        H5Service service = (H5Service) H5Utils
            .findServiceByInterface(H5Service.class.getName());
        if (service != null) {
            // A mock bridge context is given this activity before the event is sent.
            if (h5BridgeContext instanceof H5MockBridgeContext) {
                ((H5MockBridgeContext) h5BridgeContext).setMainTransActivity(this);
            }
            // When H5Service is not found, the event is never sent and the activity stays open.
            service.sendEvent(event, h5BridgeContext);
        }
        H5Log.d(TAG, "onCreate " + bundle);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cleared here so the static field does not keep the bridge context after the activity is
        // gone.
        h5BridgeContext = null;
        H5Log.d(TAG, "onDestroy");
    }

}
