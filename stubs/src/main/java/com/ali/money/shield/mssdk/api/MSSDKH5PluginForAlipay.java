// Stand-in for the mobile-security SDK's (mssdk) H5 plugin for this wallet (outside SDK, not served
// here). The H5 container creates it for the "mssdk.Security.*" page actions (H5BizPluginList) and
// InitTask registers it; it hands each action, without its prefix, to the project's
// SecurityManager.execute for the MSSDKSecurityBridge service and sends back the bridge's answer.
package com.ali.money.shield.mssdk.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class MSSDKH5PluginForAlipay extends H5SimplePlugin {
    private static final String PREFIX = "mssdk.Security.";
    private static final String[] ACTIONS = {"checkDeviceRiskSync", "checkRisk", "isMoneyshieldInstalled",
            "getInstalledMoneyshieldVersion", "startMoneyshield", "startMoneyshieldAntiVirus", "getModuleState",
            "getProtectState", "setProtectState", "uninstallVirus"};

    @Override
    public void onPrepare(H5EventFilter filter) {
        for (String action : ACTIONS) {
            filter.addAction(PREFIX + action);
        }
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (action == null || !action.startsWith(PREFIX)) {
            return false;
        }
        Context context = event.getActivity();
        String args = event.getParam().toJSONString();
        SecurityManager.getInstance(context).execute(context, "MSSDKSecurityBridge", action.substring(PREFIX.length()),
                args, new MsCallback() {
                    public void success(String s) {
                        bridgeContext.sendBridgeResult(JSON.parseObject(s));
                    }

                    public void error() {
                        bridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                    }
                });
        return true;
    }
}
