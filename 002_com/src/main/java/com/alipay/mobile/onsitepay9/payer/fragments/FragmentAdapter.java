/*
 * Connects a payment fragment's host and Activity to payment services. buildPayParams assembles
 * the JSON parameter string for a pay request, and doCashierConfirmAndPay boots the phone cashier
 * with an order string and a CashierPayCallback. Results come back through runOnUiThread into
 * runnables that read the activity and host from this adapter. The same adapter backs the
 * stop-onsite-pay dialogs, whose listeners also read the activity through it, and a local
 * broadcast receiver for result page loads.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.framework.service.ext.security.GestureMode;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.payer.barcode.ChannelSelectorActivity_;
import com.alipay.mobile.onsitepay.payer.barcode.SizeEventImageView;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.IndexPatchUtils;
import com.alipay.mobile.onsitepay.utils.NetworkUtils2;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay9.payer.widgets.FullView;
import com.alipay.mobile.onsitepay9.utils.CtuHelper;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepay9.utils.StopOnsitepayHelper;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FragmentAdapter {
    /**
     * Cached after the first lookup that finds a last-known location; while it stays null, every
     * buildPayParams call looks again.
     */
    private String lbsInfoJson;
    Activity activity;
    FragmentHost host;
    /**
     * Built on the first registration and then kept, so unregisterResultReceiver removes the same
     * instance that was registered.
     */
    private BroadcastReceiver resultReceiver;

    public FragmentAdapter(Activity activity, FragmentHost fragmentHost) {
        this.activity = activity;
        this.host = fragmentHost;
    }

    /**
     * Opens a URL only when both "url" and "bizScene" in the nested "extInfo" JSON are non-empty.
     * A missing "extInfo" gives an empty string that fails to parse, and a missing key makes
     * getString throw; either JSONException is printed and nothing opens.
     */
    public static void openUrl(JSONObject jSONObject) {
        String optString = jSONObject.optString("extInfo");
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "openUrl , extInfoJson = , " + optString);
        try {
            JSONObject jSONObject2 = new JSONObject(optString);
            String string = jSONObject2.getString("url");
            String string2 = jSONObject2.getString("bizScene");
            LoggerFactory.getTraceLogger().debug("FragmentAdapter", "openUrl , url = , " + string + ", bizScene = " + string2);
            if (!StringUtils.isNotEmpty(string)) {
                return;
            }
            // Example: extInfo {"url":"u","bizScene":""} passes the url check but opens nothing.
            if (StringUtils.isNotEmpty(string2)) {
                LoggerFactory.getTraceLogger().debug("FragmentAdapter", "openUrl ,begin processUrl");
                ServiceUtil2.openUrl(string);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a flat JSON object of string values. A null flag omits "useOriginal" and a null
     * channel omits "CHANNEL_INDEX", but "lbsInfo" is always present. Example: flag false, no
     * channel, no known location and network "2G" give lbsInfo "", activeGray "true", codecTid,
     * useOriginal "false" and isNetOk "false", plus any OTP entries.
     */
    public final String buildPayParams(Boolean bool, OspPayChannelMode ospPayChannelMode) {
        if (this.lbsInfoJson == null) {
            LBSLocationManagerService lBSLocationManagerService = (LBSLocationManagerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LBSLocationManagerService.class.getName());
            // The request asks for coordinates only, with no address lookup, under the "onsitepay"
            // biz type.
            LBSLocationRequest lBSLocationRequest = new LBSLocationRequest();
            lBSLocationRequest.setBizType("onsitepay");
            lBSLocationRequest.setNeedAddress(false);
            LBSLocation lastKnownLocation = lBSLocationManagerService.getLastKnownLocation(lBSLocationRequest);
            if (lastKnownLocation != null) {
                HashMap hashMap = new HashMap();
                hashMap.put("longitude", String.valueOf(lastKnownLocation.getLongitude()));
                hashMap.put("latitude", String.valueOf(lastKnownLocation.getLatitude()));
                hashMap.put("accuracy", String.valueOf(lastKnownLocation.getAccuracy()));
                this.lbsInfoJson = JSON.toJSONString(hashMap);
            }
        }
        HashMap hashMap2 = new HashMap();
        hashMap2.put("lbsInfo", this.lbsInfoJson != null ? this.lbsInfoJson : "");
        hashMap2.put("activeGray", Boolean.TRUE.toString());
        hashMap2.put("codecTid", IndexPatchUtils.getCurrentTid());
        if (bool != null) {
            hashMap2.put("useOriginal", bool.booleanValue() ? "true" : "false");
        }
        if (ospPayChannelMode != null) {
            hashMap2.put("CHANNEL_INDEX", ospPayChannelMode.channelIndex);
        }
        String networkType = NetworkUtils2.getNetworkType2(AlipayApplication.getInstance().getApplicationContext());
        LoggerFactory.getTraceLogger().debug("NetworkUtils", "networkType = " + networkType);
        // Only an exact "2G" marks the network as not ok; every other type string yields "true".
        boolean z = !networkType.equals("2G");
        hashMap2.put("isNetOk", z ? "true" : "false");
        try {
            // OTP settings are merged last, so any key they share with the entries above replaces
            // that entry. A failure here is printed, and the params are returned without OTP
            // values.
            final Map otpSetting = ServiceUtil2.getOtpManager().getOtpSetting();
            if (otpSetting != null && !otpSetting.isEmpty()) {
                hashMap2.putAll(otpSetting);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.toJSONString(hashMap2);
    }


    public final void startChannelSelector() {
        Intent intent = new Intent();
        intent.setClass(this.activity, ChannelSelectorActivity_.class);
        this.host.startActivityFromFragment(intent);
    }

    /**
     * The type string picks the click event: "barcode" also sends a background CTU record, and
     * every other value logs a different id. A null view is built from the activity, and a view
     * that is already showing is left alone, so repeated calls do not show it twice.
     */
    public final void showFullView(FullView fullView, String str, String str2, float f, SizeEventImageView sizeEventImageView) {
        if ("barcode".equals(str)) {
            CtuHelper.sendCtuInBackground("codeNoInfo", "{\"manageType\":\"view\"}");
            BehaviorLogUtils.logClickView(this, "a16.b63.c193.d5748", null);
        } else {
            BehaviorLogUtils.logClickView(this, "a16.b63.c193.d5749", null);
        }
        if (fullView == null) {
            fullView = new FullView(this.activity);
        }
        if (!fullView.isShowing()) {
            fullView.show(sizeEventImageView, f, str, str2);
        }
    }

    /**
     * Unless the "ONSITEPAY_USE_OLD_STOP_DIALOG" config equals "true" ignoring case,
     * StopOnsitepayHelper handles the prompt. Otherwise a gesture-guide list or a plain confirm
     * notice is shown. Every path hands the switch callback to the code that disables onsite pay.
     */
    public final void showStopDialog(OnsitepaySwitchCallback onsitepayConfigService$OnsitepaySwitchCallback) {
        String configFromConfigServer = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_USE_OLD_STOP_DIALOG");
        if (!"true".equalsIgnoreCase(configFromConfigServer)) {
            StopOnsitepayHelper.promptConfirmAndStop("OnsitePay", this.activity, onsitepayConfigService$OnsitepaySwitchCallback);
            return;
        }
        GestureService gestureService = (GestureService) ServiceUtil2.getExtService(GestureService.class);
        // A missing GestureService gives a null mode, which matches neither NONE nor CONVENIENT,
        // so z turns false and the guide is skipped.
        boolean z = true;
        GestureMode gestureMode = gestureService != null ? gestureService.getGestureMode() : null;
        if (gestureMode != GestureMode.NONE && gestureMode != GestureMode.CONVENIENT) {
            z = false;
        }
        // Offer the gesture guide only when no gesture lock is set and the switch is on
        if (z && "TRUE".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SHOW_GESTURE_GUIDE"))) {
            OnsitepayActions.onGestureGuideShow("onsitepay", this.activity);
            // OptionClickListener depends on this item order: index 0 enables gestures, 1 turns
            // onsite pay off, and 2 is cancel and does nothing.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new PopMenuItem(this.activity.getString(StringIds.enable_gesture)));
            arrayList.add(new PopMenuItem(this.activity.getString(StringIds.turn_off_onsitepay_dialog)));
            arrayList.add(new PopMenuItem(this.activity.getString(StringIds.cancel)));
            AUListDialog aUListDialog = new AUListDialog(this.activity.getString(StringIds.enable_gesture_title), this.activity.getString(StringIds.enable_gesture_tips), arrayList, this.activity);
            aUListDialog.setOnItemClickListener(new OptionClickListener(this, onsitepayConfigService$OnsitepaySwitchCallback));
            aUListDialog.show();
            return;
        }
        // Only the positive button gets a listener, so Cancel triggers no action from this code.
        AUNoticeDialog aUNoticeDialog = new AUNoticeDialog(this.activity, null, this.activity.getString(StringIds.close_hint), this.activity.getString(StringIds.Ensure), this.activity.getString(StringIds.Cancel));
        aUNoticeDialog.setPositiveListener(new StopDialogPositiveListener(this, onsitepayConfigService$OnsitepaySwitchCallback));
        aUNoticeDialog.show();
    }

    /**
     * Posts the task to the activity's UI thread, or drops it silently when the activity is null
     * or finishing. Cashier results that arrive after the screen has closed are therefore ignored.
     */
    final void runOnUiThread(Runnable runnable) {
        if (this.activity != null && !this.activity.isFinishing()) {
            this.activity.runOnUiThread(runnable);
        }
    }

    /**
     * The tradeNo, sourceAppId and bizScene parameters go only to the callback; the order string
     * uses the "tradeNo" from the JSON. "cashierBizType" defaults to "trade" when it is absent or
     * empty.
     */
    public final void doCashierConfirmAndPay(final JSONObject jSONObject, final String tradeNo, final String sourceAppId, final String bizScene) {
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "doCashierConfirmAndPay " + jSONObject.toString());
        String optString = jSONObject.optString("tradeNo");
        String optString2 = jSONObject.optString("mcashierParamStr");
        String optString3 = jSONObject.optString("action");
        String optString4 = jSONObject.optString("cashierBizSubType");
        String optString5 = "trade";
        if (!TextUtils.isEmpty(jSONObject.optString("cashierBizType"))) {
            optString5 = jSONObject.optString("cashierBizType");
        }
        // Build the cashier order string when the server did not supply one
        if (TextUtils.isEmpty(optString2)) {
            // Example: no "cashierBizType", "cashierBizSubType" S and "tradeNo" T give
            // biz_type="trade"&biz_sub_type="S"&trade_no="T"&needConfirm="true"&biz_from="ali_barcode_pay"&display_pay_result="false".
            // A missing sub type yields biz_sub_type="".
            optString2 = "" + "biz_type=\"" + optString5 + "\"";
            optString2 = (optString2 + "&") + "biz_sub_type=\"" + optString4 + "\"";
            optString2 = (optString2 + "&") + "trade_no=\"" + optString + "\"";
            optString2 = (optString2 + "&") + "needConfirm=\"true\"";
            optString2 = (optString2 + "&") + "biz_from=\"ali_barcode_pay\"";
            optString2 = (optString2 + "&") + "display_pay_result=\"false\"";
        }
        // For the voucher action, a bizcontext segment ending in "&" and carrying "outBizId" is
        // put in front of the order string, whether the server sent that string or it was built
        // above. The built string already holds the JSON trade number, so reusing the variable
        // afterwards does not change it.
        if ("chooseVoucher".equalsIgnoreCase(optString3)) {
            optString3 = "bizcontext=\"{\"action\":\"chooseVoucher\",\"agreementPayOrderId\":\"%s\",\"biz_from\":\"ali_barcode_pay\"}\"&";
            optString = jSONObject.optString("outBizId");
            optString2 = String.format(optString3, optString) + optString2;
        }
        // Each call creates a new CashierPayCallback, which carries this call's trade number, biz
        // scene and source app id back with the result.
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "call phonecashier with " + optString2);
        ((PhoneCashierServcie) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName())).boot(optString2, new CashierPayCallback(this, tradeNo, bizScene, sourceAppId));
    }


    /**
     * Registers in-process only, through LocalBroadcastManager, for the success and failure
     * result-page actions. Each call registers the receiver again.
     */
    public final void registerResultReceiver() {
        if (this.resultReceiver == null) {
            this.resultReceiver = new ResultPageReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter("RESULT_PAGE_LOAD_SUCC");
        intentFilter.addAction("RESULT_PAGE_LOAD_FAIL");
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(this.resultReceiver, intentFilter);
    }

    /**
     * Does nothing if register was never called; the receiver field is kept so a later register
     * reuses it.
     */
    public final void unregisterResultReceiver() {
        if (this.resultReceiver != null) {
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(this.resultReceiver);
        }
    }

    /**
     * Posts ClearWindowFlagTask through runOnUiThread, so nothing happens once the activity is
     * finishing.
     */
    public final void refreshStatus() {
        runOnUiThread(new ClearWindowFlagTask(this));
    }
}
