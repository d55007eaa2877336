/*
 * Receives the H5 page's "getVoucherResult" event, turns a successful voucher claim into a local
 * broadcast for native listeners, and then records a click in tracking for every result, whether
 * or not the claim succeeded. onPrepare subscribes to the action, and handleEvent reads the event
 * parameters and consumes the event.
 */
package com.alipay.android.phone.wallet.o2ointl.h5;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class O2oIntlH5Plugin extends H5SimplePlugin
{

    public static final String GET_VOUCHER_RESULT = "getVoucherResult";

    @Override
    public void onPrepare(H5EventFilter filter)
    {
        filter.addAction(GET_VOUCHER_RESULT);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context)
    {
        // Only the action added in onPrepare is consumed; any other action returns false so other
        // handlers can take it.
        String action = event.getAction();
        if (GET_VOUCHER_RESULT.equals(action))
        {
            JSONObject params = event.getParam();
            String success = params.getString("success");
            String voucherId = params.getString("voucherId");
            String shopId = params.getString("shopId");

            LogCatLog.d("O2oIntlH5Plugin", "领券结果是: " + success + "voucherId: " + voucherId + "shopId: " + shopId);

            // The flag arrives as a string and is compared ignoring case, so "true" or "TRUE"
            // triggers the broadcast while "1", "false" or a missing value does not.
            if (success != null && success.equalsIgnoreCase("true"))
            {
                Intent intent = new Intent();
                intent.setAction("com.alipay.android.phone.wallet.o2ointl.base.H5.PUBLISH_VOUCHER_SUCCESS");
                intent.putExtra("voucherId", voucherId);
                // The shop id is sent under the extra name "areaCode", paired with the fixed area
                // type "SHOP".
                intent.putExtra("areaCode", shopId);
                intent.putExtra("areaType", "SHOP");

                LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getBaseContext())
                        .sendBroadcast(intent);
                LogCatLog.d("O2oIntlH5Plugin", "onGetVoucherResult 发送广播");
            }

            // Runs outside the success check, so a failed claim is tracked the same way, with the
            // same shop and voucher ids.
            O2oTrackHelper.newInstance("UC_Global_046", "button_get_coupon").setParam1AsSiteId().setParam2(shopId)
                    .setParam3(voucherId).click();

            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onInitialize(H5CoreNode node)
    {
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context)
    {
        return false;
    }

    @Override
    public void onRelease()
    {
    }

}
