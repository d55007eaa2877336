/*
 * Handles the "mtop" bridge action by handing the event and bridge context to MtopSyncRequest on
 * BackgroundExecutor, so handleEvent returns at once. The constants name the request parameter
 * keys.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class H5MtopPlugin extends H5SimplePlugin {
    public static final String TAG = "H5MtopPlugin";
    public static final String MTOP = "mtop";
    public static final String API_NAME = "apiName";
    public static final String API_VERSION = "apiVersion";
    public static final String NEED_ECODE_SIGN = "needEcodeSign";
    public static final String NEED_WUA = "needWua";
    public static final String USE_POST = "usePost";
    public static final String TTID = "ttid";
    public static final String TYPE = "type";

    private void mtop(final H5Event event, final H5BridgeContext content) {
        // The request runs off the calling thread; any reply has to go through the passed bridge
        // context.
        BackgroundExecutor.execute(new MtopSyncRequest(this, event, content));
    }

    @Override
    public boolean handleEvent(final H5Event event, H5BridgeContext content) {
        String action = event.getAction();
        if (MTOP.equals(action)) {
            H5Log.d(TAG, "get action:" + MTOP);
            mtop(event, content);
            return true;
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // The base class registration runs first, and then "mtop" is added.
        super.onPrepare(filter);
        filter.addAction(MTOP);
    }

}
