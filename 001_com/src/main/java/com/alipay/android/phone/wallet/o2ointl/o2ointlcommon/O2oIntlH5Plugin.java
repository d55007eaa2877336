/*
 * H5 container plugin for the getVoucherResult bridge action. When the page reports success, it
 * sends a local broadcast with H5_GET_VOUCHER_SUCCESS and the voucher and shop ids. Every such
 * event is also tracked as a coupon button click.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class O2oIntlH5Plugin extends H5SimplePlugin {
    public static final String GET_VOUCHER_RESULT = "getVoucherResult";
    private static final String TAG = "O2oIntlH5Plugin";

    public void onInitialize(H5CoreNode node) {
    }

    /**
     * Subscribes the plugin to the single action it handles.
     */
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(GET_VOUCHER_RESULT);
    }

    /**
     * Returns true only for getVoucherResult, which marks it handled; any other action returns
     * false.
     */
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (GET_VOUCHER_RESULT.equals(event.getAction())) {
            return onGetVoucherResult(event);
        }
        return false;
    }

    /**
     * success must be the string "true" in any letter case, such as "TRUE". Any other value, or a
     * missing one, sends no broadcast. The click is tracked in every case with the shop and
     * voucher ids, and the event is always reported handled.
     */
    private boolean onGetVoucherResult(H5Event event) {
        JSONObject params = event.getParam();
        String getVoucherResult = params.getString("success");
        String voucherId = params.getString("voucherId");
        String shopId = params.getString("shopId");
        LogCatLog.d(TAG, "领券结果是: " + getVoucherResult + "voucherId: " + voucherId + "shopId: " + shopId);
        if (getVoucherResult != null && getVoucherResult.equalsIgnoreCase("true")) {
            Intent intent = new Intent();
            intent.setAction(Constants.H5_GET_VOUCHER_SUCCESS);
            // These extra keys have the same values as Constants.EXT_VOUCHER_ID and EXT_SHOP_ID.
            intent.putExtra("voucherId", voucherId);
            intent.putExtra("shopId", shopId);
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getBaseContext()).sendBroadcast(intent);
            LogCatLog.d(TAG, "发送广播");
        }
        O2oTrackHelper.newInstance("UC_Global_046", "button_get_coupon").setParam1AsSiteId().setParam2(shopId).setParam3(voucherId).click();
        return true;
    }

    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    public void onRelease() {
    }
}
