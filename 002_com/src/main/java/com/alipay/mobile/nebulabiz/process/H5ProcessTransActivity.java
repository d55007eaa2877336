/*
 * Activity that replays a bridge event, delivered in its launch extras, through H5Service. The
 * bridge context lives in a static field that setH5Bridge sets before launch and onDestroy clears,
 * so one context is shared by all instances and the latest call wins. onCreate rebuilds the
 * H5Event from the extras and sends it with that context, first handing this activity to a mock
 * context.
 */
package com.alipay.mobile.nebulabiz.process;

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
    private static H5BridgeContext h5BridgeContext;

    public H5ProcessTransActivity() {
    }

    public static void setH5Bridge(H5BridgeContext context) {
        h5BridgeContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            H5Event h5Event = H5ProcessUtil.bundleToH5Event(bundle);
            H5Service h5Service =  (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {
                // A mock context is given this activity before the event is dispatched.
                if (h5BridgeContext instanceof H5MockBridgeContext) {
                    ((H5MockBridgeContext) h5BridgeContext).setMainTransActivity(this);
                }
                h5Service.sendEvent(h5Event, h5BridgeContext);
            }
            H5Log.d(TAG, "onCreate " + bundle);
        } else {
            H5Log.e(TAG, "bundle==null");
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this clear, a launch without a new setH5Bridge call sends its event with a null
        // context.
        h5BridgeContext = null;
        H5Log.d(TAG, "onDestroy");
    }
}
