/*
 * Launches the bind-card flow of the phone cashier service and reports its outcome. onCreate keeps
 * the launch bundle, and onStart or onRestart turns a bundle into a quoted key=value order string.
 * That string goes to the cashier service's boot call together with a BindCardPayCallback wrapping
 * this app. finishBindCard takes a status and a JSON result: on success with a return_url it opens
 * that URI, otherwise it broadcasts the status and sign_id locally as EVENT_ADD_BANK_CARD, and
 * both paths then finish the app under BINDCARD_APP_ID. shouldGotoBankCardList reads the stored
 * bundle to decide whether a card list follows.
 */
package com.alipay.mobile.phonecashier.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;

import org.json.JSONException;
import org.json.JSONObject;

public class MspBindCardApp extends ActivityApplication {
    /**
     * Bundle stored by onCreate; onStart reads it, so onStart must follow onCreate, and
     * shouldGotoBankCardList treats null as permission to go to the list.
     */
    Bundle mParams;
    /**
     * Overwritten on every startBindCardApp call, including restarts.
     */
    private String source;
    public static final String BINDCARD_APP_ID = "09999983";
    public static final String BINDCARD_OLD_APP_ID = "20001047";

    @Override
    protected void onDestroy(Bundle extras) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        mParams = bundle;
    }

    @Override
    protected void onRestart(Bundle params) {
        // A restart builds the order string from the new extras; the stored mParams stay as they
        // were.
        startBindCardApp(params);
    }

    @Override
    protected void onStart() {
        startBindCardApp(mParams);
    }

    /**
     * Builds key="value" pairs joined by &, always starting with app_name and biz_type, and adds
     * each optional value only when non-empty, with double quotes stripped so a value cannot close
     * its quoted field early. Example: source wallet and cardNo 62"1 give
     * app_name="alipay"&biz_type="bindcardapp"&source="wallet"&card_no="621". params must be
     * non-null.
     */
    private void startBindCardApp(Bundle params) {
        StringBuilder builder = new StringBuilder();
        source = params.getString("source");
        // When isFromAssert is true, any given source is replaced with asset, and the field keeps
        // that value.
        if (params.getBoolean("isFromAssert")) {
            source = "asset";
        }
        String bizId = params.getString("bizId");
        String cardNo = params.getString("cardNo");
        String openAppId = params.getString("openAppId");
        String returnUrl = params.getString("returnUrl");
        builder.append("app_name=\"alipay\"&biz_type=\"bindcardapp\"");
        if (!TextUtils.isEmpty(source)) {
            builder.append("&source=\"").append(stripQuotes(source)).append("\"");
        }
        if (!TextUtils.isEmpty(bizId)) {
            builder.append("&biz_id=\"").append(stripQuotes(bizId)).append("\"");
        }
        if (!TextUtils.isEmpty(cardNo)) {
            builder.append("&card_no=\"").append(stripQuotes(cardNo)).append("\"");
        }
        if (!TextUtils.isEmpty(openAppId)) {
            builder.append("&open_app_id=\"").append(stripQuotes(openAppId)).append("\"");
        }
        if (!TextUtils.isEmpty(returnUrl)) {
            builder.append("&return_url=\"").append(stripQuotes(returnUrl)).append("\"");
        }
        // 从卡详情进入时附带卡片信息
        if (params.getBoolean("isFromCardDetail")) {
            // These four keys are read only when the card-detail flag is set; otherwise they are
            // ignored even if present.
            String cardNoLast4 = params.getString("cardNoLast4");
            String cardIndexNo = params.getString("cardIndexNo");
            String instId = params.getString("instId");
            String cardType = params.getString("cardType");
            if (!TextUtils.isEmpty(cardNoLast4)) {
                builder.append("&card_no_last_4=\"").append(stripQuotes(cardNoLast4)).append("\"");
            }
            if (!TextUtils.isEmpty(cardIndexNo)) {
                builder.append("&card_index_no=\"").append(stripQuotes(cardIndexNo)).append("\"");
            }
            if (!TextUtils.isEmpty(instId)) {
                builder.append("&inst_id=\"").append(stripQuotes(instId)).append("\"");
            }
            if (!TextUtils.isEmpty(cardType)) {
                builder.append("&card_type=\"").append(stripQuotes(cardType)).append("\"");
            }
        }
        BindCardPayCallback callback = new BindCardPayCallback(this);
        // The service is looked up by interface name on each start, and boot receives the finished
        // string with a callback holding this app.
        PhoneCashierServcie cashierService = (PhoneCashierServcie) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(PhoneCashierServcie.class.getName());
        cashierService.boot(builder.toString(), callback);
    }

    /**
     * Removes every double quote; a null value would throw, which callers avoid by checking
     * isEmpty first.
     */
    private static String stripQuotes(String value) {
        return value.replace("\"", "");
    }

    /**
     * resultStatus must be non-null because equals is called on it. Example: status success with a
     * result whose return_url is non-empty opens that URI; status success with no return_url falls
     * through to the broadcast path.
     */
    protected void finishBindCard(String resultStatus, String result) {
        String returnUrl = valueFromResult(result, "return_url");
        if ((resultStatus.equals("success")) && !TextUtils.isEmpty(returnUrl)) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(returnUrl));
                getMicroApplicationContext().startActivity(this, intent);
            } catch (RuntimeException e) {
                // A failed launch is only logged, so the app is still finished on the next line.
                LogUtils.printExceptionStackTrace(e);
            }
            getMicroApplicationContext().finishApp("", BINDCARD_APP_ID, null);
        } else {
            sendBroadcast(resultStatus, valueFromResult(result, "sign_id"));
            getMicroApplicationContext().finishApp("", BINDCARD_APP_ID, null);
        }
    }

    /**
     * Returns null when result or key is empty, when the JSON cannot be parsed, or when the key is
     * absent, since getString throws JSONException for a missing key. A null result string is not
     * caught and would throw.
     */
    private String valueFromResult(String result, String key) {
        String finalResult = null;
        try {
            if (result.length() > 0 && key.length() > 0) {
                JSONObject json = null;
                json = new JSONObject(result);
                finalResult = json.getString(key);
            }
        } catch (JSONException e) {
        }
        return finalResult;
    }

    private void sendBroadcast(String resultStatus, String signId) {
        Bundle bundle = new Bundle();
        bundle.putString("result", resultStatus.length() > 0 ? resultStatus : "");
        // A null sign id becomes an empty string, so receivers always find a string under signId.
        bundle.putString("signId", signId == null ? "" : signId);
        Intent intent = new Intent("EVENT_ADD_BANK_CARD");
        intent.putExtras(bundle);
        LogUtils.record(
                1,
                "MspBindCardApp:sendBroadcast",
                "result:" + bundle.getString("result") + " signId:"
                        + bundle.getString("signId"));
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // see the event.
        LocalBroadcastManager.getInstance(MspContextUtil.getContext()).sendBroadcast(
                intent);
    }

    @Override
    protected void onStop() {
        // Stopping the app finishes it under the same app id used by finishBindCard.
        getMicroApplicationContext().finishApp("", BINDCARD_APP_ID, null);
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * 来源为mic、goBankCardList为false或读取参数出错时不进入卡列表
     */
    protected boolean shouldGotoBankCardList() {
        boolean result = true;
        if (mParams != null) {
            try {
                String source = mParams.getString("source");
                if (source != null && TextUtils.equals("mic", source)) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            try {
                String goBankCardList = mParams.getString("goBankCardList");

                // Only the exact string false turns the list off; a missing key or any other value
                // keeps the result true.
                if (TextUtils.equals(goBankCardList, "false"))
                {
                    result = false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return result;
    }

}
