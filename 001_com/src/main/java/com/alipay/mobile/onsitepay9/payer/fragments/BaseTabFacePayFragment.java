/*
 * Drives an abstract tabbed pay-code screen. It draws the tab bar and a member-grade gradient
 * theme, then connects the loop and pay-code services in onCreate. While the fragment is resumed,
 * it listens on a local broadcast action that each subclass supplies. A C2B confirmation builds an
 * order string and boots the phone cashier, and the cashier callbacks parse the result to open
 * PaySuccessActivity, show a toast, or destroy the fragment application. Subclasses provide
 * pay-code refresh, dynamic ID, seed deletion and network handling.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.fragment.BaseFragment;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.payer.BarcodePayerFragmentApp;
import com.alipay.mobile.onsitepay9.payer.PayTabInfo;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.MemberGradeEnum;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.security.otp.OtpManager;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base fragment for the tabbed pay screen, acting as loop-service callback and OTP callback for
 * subclasses; onAttach must run before onCreate, which must run before the view setup methods.
 */
@EFragment
public abstract class BaseTabFacePayFragment extends BaseFragment implements OnsitepayLoopService.LoopCallBack, OnsitepayPayCodeService.OspOtpCallBack {


    /**
     * Looked up lazily from Id.image_texture by initTabViews or applyTheme, whichever runs first.
     */
    protected ImageView textureView;

    /**
     * Looked up lazily from Id.osp_tabs; it receives one inflated view per tab.
     */
    protected LinearLayout tabsLayout;

    /**
     * Taken from the fragment application in onCreate; its order fixes each tab's index.
     */
    protected List<PayTabInfo> tabInfos;

    /**
     * Equals tabInfos.size() and the length of tabViews, both set in onCreate.
     */
    protected int tabCount;

    /**
     * Holds each inflated tab view at its tab index; it stays empty until initTabViews builds the
     * bar.
     */
    protected View[] tabViews;

    protected String bizType;

    /**
     * Passed to PaySuccessActivity as the biz-type extra when a cashier payment succeeds.
     */
    protected String payMode = "normal";

    protected String bizSubType;

    /**
     * Set in onAttach from the fragment application's source; when non-empty, a failed payment is
     * broadcast back to it.
     */
    protected String sourceAppId;

    public static String TAG = "BaseTabFacePayFragment";

    protected FragmentActivity activity;

    /**
     * Resolved in onCreate; its cl and cr fields are the left and right colours of the theme
     * gradient.
     */
    protected MemberGradeEnum memberGrade;

    /**
     * Null only before onCreate or if service lookup failed, which is why the lifecycle methods
     * test it before stopping the loop.
     */
    protected OnsitepayLoopService loopService;

    protected OnsitepayPayCodeService payCodeService;

    /**
     * Wraps otpManager; stays null when onCreate returns early on a missing service.
     */
    protected SdkOtpManagerImpl otpHelper;

    protected OtpManager otpManager;

    protected ActivityHelper activityHelper;

    public BaseTabFacePayFragment() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Precondition: onCreate has run, so tabInfos and tabViews exist. With current = 0 and several
     * tabs, each call appends a full set of tab views to tabsLayout, so it should run once per
     * layout.
     */
    protected final void initTabViews(Context cxt, View rootView, int current) {
        if (rootView == null) {
            LoggerFactory.getTraceLogger().error(TAG, "rootView == null");
            return;
        }

        if (tabsLayout == null) {
            tabsLayout = (LinearLayout) rootView.findViewById(Id.osp_tabs);
        }

        if (textureView == null) {
            textureView = (ImageView) rootView.findViewById(Id.image_texture);
        }

        // the tab bar is only built for several tabs with the first one selected
        if (tabCount <= 1 || current != 0) {
            return;
        }
        LayoutInflater inflator = LayoutInflater.from(cxt);
        for (int i = 0; i < tabInfos.size(); i++) {
            PayTabInfo data = tabInfos.get(i);
            // Each tab view carries its index as a tag, and weight 1 makes all tabs share the bar
            // width equally.
            View item = inflator.inflate(Layout2.osp_tab_icon, null);
            ImageView icon = (ImageView) item.findViewById(Id.tab_icon);
            icon.setImageResource(data.iconRes);
            TextView title = (TextView) item.findViewById(Id.tab_text);
            title.setText(getString(data.titleRes));
            item.setTag(new Integer(i));
            LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iparam.weight = 1;
            item.setLayoutParams(iparam);
            item.setOnClickListener(new TabClickListener(this));
            tabsLayout.addView(item);
            tabViews[i] = item;
        }
        // current is always 0 here because of the guard above.
        tabViews[current].setSelected(true);

        // Walks the other tabs in rotation from current; with 3 tabs and current 0, it deselects
        // indices 1 and 2.
        for (int index = 1; index < tabInfos.size(); index++) {
            int viewIndex = (current+index)%tabInfos.size();
            View view = tabViews[viewIndex];
            view.setSelected(false);
        }
    }

    /**
     * Precondition: onCreate has set memberGrade; otherwise the gradient constructor dereferences
     * null.
     */
    protected final void applyTheme(View rootView) {
        if (rootView == null) {
            LoggerFactory.getTraceLogger().error(TAG, "rootView == null");
            return;
        }

        if (tabsLayout == null) {
            tabsLayout = (LinearLayout) rootView.findViewById(Id.osp_tabs);
        }

        if (textureView == null) {
            textureView = (ImageView) rootView.findViewById(Id.image_texture);
        }

        textureView.setImageResource(Drawable2.texture);
        textureView.setVisibility(View.VISIBLE);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{memberGrade.cl, memberGrade.cr});
        View barcode_main = rootView.findViewById(Id.barcode_main);
        barcode_main.setBackgroundDrawable(gradientDrawable);
        // A second drawable is built so the two views don't share one drawable's bounds and state.
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{memberGrade.cl, memberGrade.cr});
        tabsLayout.setBackgroundDrawable(gradientDrawable2);
    }

    protected abstract void onPayCodeRefresh();

    protected abstract void onFacePayStop();

    /**
     * Built on the application context, so register and unregister calls from any fragment reach
     * the same manager instance.
     */
    static LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext());
    }

    // a user counts as verified when real-named (or without a real-name state) or certified
    protected static boolean isUserCertified() {
        UserInfo userInfo = AppServices.getAuthService().getUserInfo();
        if (userInfo != null) {
            String realNamed = userInfo.getRealNamed();
            LoggerFactory.getTraceLogger().debug(TAG, "User realNamed = " + realNamed);
            // A null real-name state counts as real-named; "realnamed" in any case matches, and
            // any other value falls through to the certified flag.
            boolean isRealNamed = realNamed == null || "REALNAMED".equalsIgnoreCase(realNamed);
            boolean isCertified = StringUtils.equalsIgnoreCase(userInfo.getIsCertified(), "Y");
            if (isRealNamed || isCertified) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the seed deletion off the UI thread through the annotations background executor.
     */
    public void deleteSeed() {
        BackgroundExecutor.execute(new SeedDeleteTask(this));
    }

    /**
     * Builds a key="value" order string joined by '&'. For example, with tradeNo T1 and bizSubType
     * S, it yields
     * biz_type="trade"&biz_sub_type="S"&trade_no="T1"&needConfirm="true"&biz_from="ali_barcode_pay"&display_pay_result="false".
     * Missing JSON keys become empty strings through optString.
     */
    @UiThread
    public void doCashierConfirmAndPay(JSONObject opdata, String payChannelType) {
        LoggerFactory.getTraceLogger().debug(TAG, "doCashierConfirmAndPay " + opdata.toString());
        String action = opdata.optString("action");
        String tradeNo = opdata.optString("tradeNo");
        String bizSubType = opdata.optString("bizSubType");

        // Only a fund-auth freeze push overrides the cashier biz type; every other action pays as
        // a plain trade.
        String cashierBizType = "trade";
        if (TextUtils.equals("fundAuthFreezeOrderPush", action)) {
            cashierBizType = opdata.optString("cashierBizType");
        }

        String content = "";
        content += "biz_type=\"" + cashierBizType + "\"";
        content += "&";
        content += "biz_sub_type=\"" + bizSubType + "\"";
        content += "&";
        content += "trade_no=\"" + tradeNo + "\"";
        content += "&";
        content += "needConfirm=\"true\"";
        content += "&";
        content += "biz_from=\"ali_barcode_pay\"";
        content += "&";
        content += "display_pay_result=\"false\"";
        // For voucher selection, a bizcontext pair carrying outBizId plus a trailing '&' is
        // prepended ahead of the base pairs.
        if ("chooseVoucher".equalsIgnoreCase(action)) {
            String agreementPayOrderId = opdata.optString("outBizId");
            String bizcontext = "bizcontext=\"{\"action\":\"chooseVoucher\",\"agreementPayOrderId\":\"%s\",\"biz_from\":\"ali_barcode_pay\"}\"&";
            bizcontext = String.format(bizcontext, agreementPayOrderId);
            content = bizcontext + content;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "call phonecasher with " + content);
        PhoneCashierServcie service = (PhoneCashierServcie) AlipayApplication.
                getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(PhoneCashierServcie.class.getName());
        // The callback keeps the channel and trade number so the cashier result can be routed back
        // to the onCashierPay methods.
        service.boot(content, new TabFaceCashierCallback(this, payChannelType, tradeNo));
    }

    /**
     * Listens for "seed_init_complete" on the shared local manager; the caller owns the receiver
     * and must unregister it.
     */
    protected static void registerSeedReceiver(BroadcastReceiver seedReceiver) {
        IntentFilter seedFilter = new IntentFilter();
        seedFilter.addAction("seed_init_complete");
        BaseTabFacePayFragment.getLocalBroadcastManager().registerReceiver(seedReceiver, seedFilter);
    }

    /**
     * Used as a guard before touching the UI from callbacks: the activity must exist and not be
     * finishing, and the fragment must be added and resumed.
     */
    protected final boolean isFragmentActive() {
        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && isResumed()) {
            return true;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "fragment is not enable");
        return false;
    }

    public String getBundleName() {
        return "android-phone-wallet-onsitepay";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LoggerFactory.getTraceLogger().debug(TAG, "onAttach: context=" + context);
        // The cast throws if the host is not a FragmentActivity; activity and activityHelper are
        // needed by dialogs, toasts and intents later.
        this.activity = (FragmentActivity) context;
        activityHelper = new ActivityHelper(activity);
        // Assumes the owning fragment application is a BarcodePayerFragmentApp, as onCreate does
        // too.
        sourceAppId = ((BarcodePayerFragmentApp) getFragmentApplication()).getSource();
        DebugLog.logDebug("get source app id: " + sourceAppId);
    }

    public abstract void onAutoPaySuccess(JSONObject data);

    /**
     * Empty default, so only subclasses that handle pre-authorisation need to override it.
     */
    public void onPreAuthAutoPaySuccess(JSONObject data) {
    }

    public void onPreAuthConfirmPay(JSONObject data, String payType) {
    }

    /**
     * Closes the waiting phase and opens the pay phase of the pay-code link record;
     * onCashierPaySuccess ends that phase and commits the record.
     */
    public void onC2BConfirm(JSONObject data, String payType) {
        if (!isFragmentActive()) {
            LoggerFactory.getTraceLogger().debug(TAG, "onC2BConfirm: fragment already destroyed.");
            return;
        }

        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
        doCashierConfirmAndPay(data, payType);
    }

    /**
     * Only the "refresh" and "showChannelList" actions show a dialog; any other action is ignored.
     */
    @SuppressLint("NewApi")
    public void onC2BFail(String action, final String message) {
        if (!isFragmentActive()) {
            LoggerFactory.getTraceLogger().debug(TAG, "onC2BFail: fragment already destroyed.");
            return;
        }

        if (StringUtils.equals(action, "refresh")) {
            // Offers only the confirm button, and confirming runs the exit listener.
            AUNoticeDialog noticeDialog = new AUNoticeDialog(activity, "", message, getString(OnsitePayStrings.Ensure), "", false);
            noticeDialog.setPositiveListener(new ConfirmExitListener(BaseTabFacePayFragment.this));
            noticeDialog.show();
        } else if (StringUtils.equals(action, "showChannelList")) {
            // Offers two buttons: confirm runs the refresh listener and cancel runs the exit
            // listener.
            AUNoticeDialog noticeDialog = new AUNoticeDialog(activity, "", message, getString(OnsitePayStrings.Ensure), getString(OnsitePayStrings.Cancel), true);
            noticeDialog.setPositiveListener(new ConfirmRefreshListener(BaseTabFacePayFragment.this));
            noticeDialog.setNegativeListener(new CancelExitListener(BaseTabFacePayFragment.this));
            noticeDialog.show();
        }
    }

    /**
     * Reports failure to the calling app only when a source id was given, then ends the whole
     * fragment application.
     */
    @UiThread
    protected void onCashierPayFail(String res, boolean isAntUI, String payChannel) {
        LoggerFactory.getTraceLogger().debug(TAG, res);
        if (!TextUtils.isEmpty(sourceAppId)) {
            PayChannelUtils.sendPayResultBroadcast(activity, false, sourceAppId);
        }
        getFragmentApplication().destroy(null);
    }

    @UiThread
    protected void onCashierPayInstallFailed(String echoData) {
        LoggerFactory.getTraceLogger().debug(TAG, "调用移动快捷失败");
        // Without an activity, the toast is skipped, but the application is still destroyed.
        if (activity != null)
            Toast.makeText(activity, getString(OnsitePayStrings.sys_busy_try_later), Toast.LENGTH_SHORT).show();
        getFragmentApplication().destroy(null);
    }

    /**
     * Runs on the UI thread, so the Handler below posts to the main looper.
     */
    @UiThread
    protected void onCashierPaySuccess(String result) {
        LoggerFactory.getTraceLogger().debug(TAG, "onCashierPaySuccess start result=" + result);
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
        MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE");
        LoggerFactory.getTraceLogger().debug(TAG, "onCashierPaySuccess result=" + result);
        // A null result still counts as success: the user sees the success toast and the
        // application closes.
        if (result == null) {
            Toast.makeText(activity, getString(OnsitePayStrings.trading_success), Toast.LENGTH_SHORT).show();
            getFragmentApplication().destroy(null);
            return;
        }
        // Parses segments shaped like trade_no="123". The name is the text before the first '=',
        // and the value drops the `="` and the closing quote, giving trade_no -> 123 after URL
        // decoding. A segment without '=' makes substring throw, so it is logged and skipped. For
        // repeated keys, the later segment wins.
        String[] outter_split = result.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String string : outter_split) {
            int spliter_index = string.indexOf("=");
            try {
                String name = string.substring(0, spliter_index);
                String value = string.substring(spliter_index + 2,
                        string.length() - 1);
                map.put(name, URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
            }
        }
        for (String key : map.keySet()) {
            LoggerFactory.getTraceLogger().debug(TAG, String.format("%s %s", key, map.get(key)));
        }
        // Goes on to the success page only when the result map holds needConfirm equal to "true";
        // otherwise the application closes silently.
        if (!TextUtils.equals(map.get("needConfirm"), "true")) {
            LoggerFactory.getTraceLogger().debug(TAG, " need confirm is not true do not call the pay success activity.");
            getFragmentApplication().destroy(null);
            return;
        }
        // The success page opens only with a non-empty return-caller result; without one, a toast
        // is shown and the application closes.
        if (map.containsKey(PaySuccessInfo.KEY_RETURN_CALLER_RESULT) && !TextUtils.isEmpty(map.get(PaySuccessInfo.KEY_RETURN_CALLER_RESULT))) {
            LoggerFactory.getTraceLogger().debug(TAG, "onCashierPaySuccess start PaySuccessActivity");
            Bundle bundle = new Bundle();
            bundle.putString("sourceAppId", sourceAppId);
            bundle.putString(PaySuccessInfo.KEY_BIZ_TYPE, payMode);
            bundle.putString(PaySuccessInfo.KEY_SOURCE, PaySuccessInfo.SOURCE_CASHIER);
            bundle.putString(PaySuccessInfo.KEY_RETURN_CALLER_RESULT, map.get(PaySuccessInfo.KEY_RETURN_CALLER_RESULT));
            bundle.putString(PaySuccessInfo.KEY_TRADE_NO, map.get("trade_no"));
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            intent.putExtras(bundle);
            AlipayApplication.getInstance().getMicroApplicationContext().startActivity(getFragmentApplication(), intent);
            LoggerFactory.getTraceLogger().debug(TAG, "onCashierPaySuccess start PaySuccessActivity done");
            // Removes this fragment 500 ms later, after PaySuccessActivity has been started.
            new Handler().postDelayed(new FragmentRemoveTask(BaseTabFacePayFragment.this), 500);
            LoggerFactory.getTraceLogger().debug(TAG, "phonecashier onPaySuccess 333");
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "onCashierPaySuccess no key " + PaySuccessInfo.KEY_RETURN_CALLER_RESULT);
            Toast.makeText(activity, getString(OnsitePayStrings.trading_success), Toast.LENGTH_SHORT).show();
            getFragmentApplication().destroy(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate");

        // tabInfos must be set before tabViews is sized, because the array length comes from its
        // size.
        tabInfos = ((BarcodePayerFragmentApp) getFragmentApplication()).getTabInfos();
        tabCount = tabInfos.size();
        tabViews = new View[tabCount];

        memberGrade = PayChannelUtils.resolveMemberGrade();

        loopService = AppServices.getOnsitepayLoopService();
        payCodeService = AppServices.getOnsitepayPayCodeService();
        otpManager = AppServices.getOtpManager();
        // Without either service, the screen cannot work, so it shows a toast through the activity
        // set in onAttach and destroys the application; the wiring below is skipped and otpHelper
        // stays null.
        if (loopService == null || payCodeService == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "service==null");
            Toast.makeText(activity, "service startup failed!", Toast.LENGTH_SHORT).show();
            getFragmentApplication().destroy(null);
            return;
        }
        // The loop service queries through an RPC that uses the same pay-code service, which in
        // turn gets its dynamic-code RPC and auth helper here.
        loopService.setPayCodeService(payCodeService);
        loopService.setQueryRpcExcuter(new PayerQueryRpc(payCodeService));
        payCodeService.setDynamicRpcExcuter(new DynamicRpcExecutorImpl());
        payCodeService.setAuthHelper(new AuthHelperImpl());
        otpHelper = new SdkOtpManagerImpl(otpManager);
    }

    public abstract void onDelSeedAndIndexSuccess();

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerFactory.getTraceLogger().debug(TAG, "onDestroy");
        // Guards against an early return in onCreate, which leaves loopService null when only
        // payCodeService was missing.
        if (loopService != null) {
            loopService.stopLoopQuery();
        }
    }

    public abstract void onGetDynamicID(boolean isSuccess, String id, boolean needPause);

    public abstract void onNetWorkDisconnect();

    @Override
    public void onPause() {
        super.onPause();
        LoggerFactory.getTraceLogger().debug(TAG, "onPause");
        // Together with onResume, this means the face-pay receiver listens only while the fragment
        // is resumed.
        unRegisterFacepaymentService();
        if (loopService != null) {
            loopService.stopLoopQuery();
        }
    }

    /**
     * Created once per fragment, so the same receiver object is registered in onResume and
     * unregistered in onPause.
     */
    private final BroadcastReceiver facePayReceiver = new PushOrderReceiver(this);

    /**
     * Supplies the broadcast action the receiver listens for; it is re-read at registration and
     * logging time.
     */
    protected abstract String getFacePayAction();

    @Override
    public void onResume() {
        super.onResume();
        LoggerFactory.getTraceLogger().debug(TAG, "onResume");
        IntentFilter intentFilter = new IntentFilter();
        // A new filter is built on each resume, so registration follows whatever action the
        // subclass returns at that time.
        intentFilter.addAction(getFacePayAction());
        getLocalBroadcastManager().registerReceiver(facePayReceiver, intentFilter);
        LoggerFactory.getTraceLogger().debug(TAG, "regist facepay long link with " + getFacePayAction());
    }

    @Override
    public void onStart() {
        super.onStart();
        LoggerFactory.getTraceLogger().debug(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LoggerFactory.getTraceLogger().debug(TAG, "onStop");
        // The loop query is stopped in onPause, onStop and onDestroy alike, so it is halted
        // whichever of them runs.
        if (loopService != null) {
            loopService.stopLoopQuery();
        }
    }

    /**
     * Public so the receiver can also be dropped outside onPause.
     */
    public void unRegisterFacepaymentService() {
        getLocalBroadcastManager().unregisterReceiver(facePayReceiver);
        LoggerFactory.getTraceLogger().debug(TAG, "UNREGIST facepay long link with " + getFacePayAction());
    }
}
