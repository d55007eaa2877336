package com.ali.money.shield.mssdk.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * The SDK's JS API for the app's H5 pages: each "mssdk.Security.*" event runs the matching
 * MSSDKSecurityBridge action through SecurityManager.execute, with the event's parameters as JSON
 * text. The bridge's answer goes back to the page; a failed action answers UNKNOWN_ERROR.
 */
public class MSSDKH5PluginForAlipay extends H5SimplePlugin {

    private static final String PREFIX = "mssdk.Security.";

    /**
     * Event name suffixes, each with the bridge action it runs.
     */
    private static final String[][] ACTIONS = new String[][]{
            {"checkDeviceRiskSync", "checkDeviceRiskSync"},
            {"isMoneyshieldInstalled", "isMoneyshieldInstalled"},
            {"getInstalledMoneyshieldVersion", "getInstalledMoneyshieldVersion"},
            {"startMoneyshield", "startMoneyshield"},
            {"startMoneyshieldAntiVirus", "startMoneyshieldAntiVirus"},
            {"getModuleState", "getModuleState"},
            {"setProtectState", "setProtectState"},
            {"getProtectState", "getProtectState"},
            {"unInstallVirus", "uninstallVirus"}
    };

    @Override
    public void onPrepare(H5EventFilter filter) {
        for (String[] action : ACTIONS) {
            filter.addAction(PREFIX + action[0]);
        }
    }

    @Override
    public void onInitialize(H5CoreNode node) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext bridgeContext) {
        String name = event.getAction();
        String bridgeAction = null;
        for (String[] action : ACTIONS) {
            if ((PREFIX + action[0]).equals(name)) {
                bridgeAction = action[1];
                break;
            }
        }
        if (bridgeAction == null) {
            return false;
        }
        Context context = event.getActivity() != null ? event.getActivity()
                : LauncherApplicationAgent.getInstance().getApplicationContext();
        JSONObject param = event.getParam();
        String args = param == null ? "{}" : param.toJSONString();
        SecurityManager.getInstance(context).execute(context, "MSSDKSecurityBridge", bridgeAction, args,
                new MsCallback() {
                    @Override
                    public void success(String s) {
                        bridgeContext.sendBridgeResult(JSON.parseObject(s));
                    }

                    @Override
                    public void error() {
                        bridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                    }
                });
        return true;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        return false;
    }
}
