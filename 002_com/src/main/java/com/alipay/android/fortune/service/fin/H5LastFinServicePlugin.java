/*
 * Lets H5 pages use a financial service through two bridge actions: one reads the stored md5 and
 * last service ids, the other saves new ones. onPrepare registers the actions, and onInitialize
 * resolves the LastFinancialService. handleEvent replies with a JSON object through the bridge
 * context. It uses the service field, so it relies on onInitialize having run first.
 */
package com.alipay.android.fortune.service.fin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5LastFinServicePlugin extends H5SimplePlugin {
    private LastFinancialService financialService;

    public final static String GET_LAST_FIN = "FortuneHome.getLastServiceIds";
    public final static String SET_SER_ID = "FortuneHome.setServiceIds";

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        // True for both actions answered here, error replies included; other actions defer to the
        // superclass.
        boolean result = true;
        if (GET_LAST_FIN.equals(event.getAction())) {
            JSONObject result1 = new JSONObject();
            // Both values are passed on from the registered service unchanged.
            result1.put("md5", financialService.getMd5());
            result1.put("lastServiceIds", financialService.getLastServiceIds());

            h5BridgeContext.sendBridgeResult(result1);
        } else if (SET_SER_ID.equals(event.getAction())) {
            JSONObject param = event.getParam();
            if (param == null) {
                h5BridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            } else {
                String md5 = param.getString("md5");
                String serviceId = param.getString("serviceId");
                // An empty md5 or serviceId gets a normal result with serviceError "2" rather than
                // a bridge error, the same pattern the asset plugin uses.
                if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(serviceId)) {
                    JSONObject result1 = new JSONObject();
                    result1.put("serviceError", "2");
                    result1.put("serviceMsg", "md5 is empty or ids is empty");
                    h5BridgeContext.sendBridgeResult(result1);
                } else {
                    JSONObject result1 = new JSONObject();
                    // The single serviceId string is handed to the service as is; parsing it is
                    // left to the implementation.
                    result1.put("success", financialService.setServiceIds(md5, serviceId));
                    h5BridgeContext.sendBridgeResult(result1);
                }
            }
        } else {
            result = super.handleEvent(event, h5BridgeContext);
        }
        return result;
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        financialService = (LastFinancialService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LastFinancialService.class.getName());
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(GET_LAST_FIN);
        filter.addAction(SET_SER_ID);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}
