/*
 * Lets the page save and read string scheme parameters by key through SchemeService. The set
 * action writes synchronously and answers success. The get action queues a SchemeParamTask on a
 * single-thread executor, passing it the key and the bridge context. Both actions reject an empty
 * key with INVALID_PARAM.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.wallet.H5ThreadPoolFactory;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5DTSchemePlugin extends H5SimplePlugin {

    /**
     * These constant names are the same strings as the action names they register.
     */
    private static final String setDTSchemeValue = "setDTSchemeValue";
    private static final String getDTSchemeValue = "getDTSchemeValue";

    @Override 
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {

        String action = event.getAction();
        if (TextUtils.equals(action, setDTSchemeValue)) {
            String key = H5Utils.getString(event.getParam(), "key");
            String value = H5Utils.getString(event.getParam(), "value");
            if (TextUtils.isEmpty(key)) {
                bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
                return true;
            }
            SchemeService rpcService = (SchemeService) NebulaBiz.findServiceByInterface(SchemeService.class.getName());
            // If SchemeService cannot be found, the value is not saved but success is still sent.
            if(null != rpcService){
                rpcService.saveSchemeParam(key, value);
            }
            bridgeContext.sendSuccess();
        } else if (TextUtils.equals(action, getDTSchemeValue)) {
            String key = H5Utils.getString(event.getParam(), "key");
            if (TextUtils.isEmpty(key)) {
                bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            } else {
                // The reply for a get is left to SchemeParamTask.
                H5ThreadPoolFactory.getSingleThreadExecutor().execute(new SchemeParamTask(this, key, bridgeContext));
            }
        }
        // True is returned for every action, including unmatched ones.
        return true;
    }

    @Override public void onPrepare(H5EventFilter filter) {
        // The superclass's onPrepare runs before this plugin's two actions are added.
        super.onPrepare(filter);
        filter.addAction(setDTSchemeValue);
        filter.addAction(getDTSchemeValue);
    }
}
