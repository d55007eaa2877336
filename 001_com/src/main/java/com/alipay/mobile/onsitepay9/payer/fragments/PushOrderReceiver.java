/*
 * Broadcast receiver for long-link pushes to the tab face-pay fragment. It reads a JSON payload
 * and stops the fragment's loop query, then drops repeats of the last trade number. It maps
 * payMoney and payDesc to amount and memo, and reports the order to the loop service as a
 * pushorder result with the current dynamic id.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

final class PushOrderReceiver extends BroadcastReceiver {

    /**
     * Trade number of the last processed non-fastpay push. It starts null and persists across
     * broadcasts so repeats can be filtered.
     */
    String                       lastTradeNo;
    final BaseTabFacePayFragment fragment;

    PushOrderReceiver(BaseTabFacePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LoggerFactory.getTraceLogger().debug(BaseTabFacePayFragment.TAG,
            this.toString() + " 接收到了长连接服务 action=" + intent.getAction());

        // Only the action reported by the fragment is handled; any other broadcast is logged and
        // ignored.
        if (intent.getAction().equals(fragment.getFacePayAction())) {
            String payload = "";
            try {
                // If reading the extra throws or the extra is missing, payload keeps its empty
                // default. JSONObject rejects that, and the JSONException is logged below.
                String extra = intent.getStringExtra("payload");
                if (extra != null) {
                    payload = extra;
                }
            } catch (Exception e) {
            }
            LoggerFactory.getTraceLogger().debug(BaseTabFacePayFragment.TAG, "payload" + payload);
            try {
                JSONObject jsonObject = new JSONObject(payload);

                // The loop query is stopped before the duplicate check, so even a push that is
                // then skipped as a repeat ends polling.
                fragment.loopService.stopLoopQuery();

                String payAction = jsonObject.optString("action");
                String tradeNo = "";

                if(TextUtils.equals(payAction, "fastpay")){//fastpay推送消息不判断tradeNo
                }else{
                    tradeNo = jsonObject.optString("tradeNo");
                    // optString yields an empty string for a missing tradeNo, so two such pushes
                    // in a row count as duplicates. For example, T1 followed by T1 is skipped,
                    // while T1 followed by T2 is processed.
                    if (TextUtils.equals(tradeNo, lastTradeNo)) {
                        LoggerFactory.getTraceLogger().debug(BaseTabFacePayFragment.TAG,
                                "multiply long link received, skip! " + payload);
                        return;
                    }
                    lastTradeNo = tradeNo;
                }

                // payDesc is copied to memo only when payMoney is present as well; payDesc alone
                // is left unmapped.
                if (!jsonObject.isNull("payMoney")) {

                    jsonObject.put("amount", jsonObject.getString("payMoney"));
                    if (!jsonObject.isNull("payDesc")) {
                        jsonObject.put("memo", jsonObject.getString("payDesc"));
                    }
                }

                fragment.loopService.onSuccess(jsonObject, "pushorder",
                    fragment.payCodeService.getDynamicId());

            } catch (JSONException e) {
                LoggerFactory.getTraceLogger().debug(BaseTabFacePayFragment.TAG,
                    "longlink Receiver error:payload=" + payload);
                LoggerFactory.getTraceLogger().warn(BaseTabFacePayFragment.TAG, e);
            }
        }
    }
}
