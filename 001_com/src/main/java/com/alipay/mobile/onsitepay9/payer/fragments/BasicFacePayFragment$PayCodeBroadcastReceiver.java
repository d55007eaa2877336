package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长连接消息接收器
 */
public class BasicFacePayFragment$PayCodeBroadcastReceiver extends BroadcastReceiver {

    String                  lastTradeNo; // 记录最新订单号
    OnsitepayLoopService    loopService;
    OnsitepayPayCodeService payCodeService;
    String                  action;

    public BasicFacePayFragment$PayCodeBroadcastReceiver(OnsitepayLoopService loopService, OnsitepayPayCodeService payCodeService, String action) {
        this.loopService = loopService;
        this.action = action;
        this.payCodeService = payCodeService;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, this.toString() + " 接收到了长连接服务 action=" + intent.getAction());
        if (intent.getAction().equals(action)) {
            String payload = "";
            try {
                payload = intent.getStringExtra("payload");
            } catch (Exception ex) {
                payload = "";
            }
            LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, "payload"
                    + payload);
            try {
                JSONObject jsonObject = new JSONObject(payload);
                // 收到长连接消息后停止轮询查询
                loopService.stopLoopQuery();
                // fastpay messages skip the duplicate check. Only the latest trade number is kept,
                // so the sequence A, B, A delivers A twice. A missing tradeNo reads as "", so
                // repeats after the first such message are dropped.
                if (!TextUtils.equals(jsonObject.optString("action"), "fastpay")) {
                    String tradeNo = jsonObject.optString("tradeNo");
                    if (TextUtils.equals(tradeNo, lastTradeNo)) {
                        LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG,
                                "multiply long link received, skip! " + payload);
                        return;
                    } else {
                        lastTradeNo = tradeNo;
                    }
                }

                /**
                 * 适配新长连接消息格式 payMoney => amount, payDesc => memo
                 */
                if (!jsonObject.isNull("payMoney")) {
                    jsonObject.put("amount", jsonObject.getString("payMoney"));
                    if (!jsonObject.isNull("payDesc")) {
                        jsonObject.put("memo", jsonObject.getString("payDesc"));
                    }
                }

                // The dynamic id is read when the message arrives, not when the receiver was
                // built.
                loopService.onSuccess(jsonObject, "pushorder", payCodeService.getDynamicId());
            } catch (JSONException e) {
                LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, "longlink Receiver error:payload=" + payload);
                LoggerFactory.getTraceLogger().warn(BasicFacePayFragment.TAG, e);
            }
        }

    }
}
